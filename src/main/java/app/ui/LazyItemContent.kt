/*
 * lazyItemContent(key, tracked, content): a lazy list's item or row content as the creator and
 * follower-tier lists hand it on. Their row contents are already functions of the arity a lazy list
 * calls (scope, index, composer, changed), while a ComposableLambda, implementing every arity, fails
 * a cast to any but its first; so the content itself is handed on. The header items
 * (CreatorsSheetLambda, ScreenItemsLambda) declare a composable function type as their supertype
 * and so get no erased invoke a list could call: they are handed on as a plain item-content
 * function (scope, composer, changed) that calls them.
 */
package app.ui

import app.compose.runComposable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

@Suppress("UNUSED_PARAMETER")
fun lazyItemContent(key: Int, tracked: Boolean, block: Any): Any = block

@Suppress("UNUSED_PARAMETER")
internal fun lazyItemContent(key: Int, tracked: Boolean, block: CreatorsSheetLambda): (LazyItemScope, Composer, Int) -> Unit =
    { scope, composer, _ -> composer.runComposable { block(scope) } }

@Suppress("UNUSED_PARAMETER")
internal fun lazyItemContent(key: Int, tracked: Boolean, block: ScreenItemsLambda): (LazyItemScope, Composer, Int) -> Unit =
    { scope, composer, _ -> composer.runComposable { block(scope) } }
