/*
 * Library lambdas R8 merged into this package (their class ids as it passes them), built from the
 * library's own classes: e1_2 makes the pager's interval content from the latest content, key and
 * page count; l_2 (id 17) its item provider from that content and the state; i_2 composes one lazy
 * layout item.
 */
package C

import N.libraryLambda

fun e1_2(latestContent: Any?, latestKey: Any?, pageCount: Any?, id: Int): Any = libraryLambda(
    "androidx.compose.foundation.pager.LazyLayoutPagerKt\$rememberPagerItemProviderLambda\$1\$intervalContentState\$1",
    latestContent, latestKey, pageCount)

fun l_2(id: Int, intervalContent: Any?, state: Any?): Any = libraryLambda(
    "androidx.compose.foundation.pager.LazyLayoutPagerKt\$rememberPagerItemProviderLambda\$1\$itemProviderState\$1",
    intervalContent, state)

fun i_2(index: Int, key: Any?, itemProvider: Any?): Any = libraryLambda(
    "androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt\$SkippableItem\$1", itemProvider, index, key)
