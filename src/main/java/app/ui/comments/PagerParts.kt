/*
 * The pieces of foundation's lazy-layout Pager that UiHelpersKt.kt's copy of it (pager) calls: the
 * page count lambdas, the item provider's interval content and item provider (derived state
 * calculations), the bound reference to the provider's value, the lazy layout semantics, the
 * measure policy and the drag direction detector (the library's own lambdas, built from the values
 * they capture), and the restart block of the copy; and, for its copy of SkippableItem (lazyLayoutItem), the content of
 * one item and that copy's restart block.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.ui.comments

import app.compose.libraryLambda
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.snapping.SnapFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticsModifier
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.pointer.PointerInputScope

/** { state.pageCount }, for the item provider (id 1) or the measure policy (id 0). */
fun pageCountLambda(state: PagerState, id: Int): () -> Int = { state.pageCount }

/** The item provider's interval content, from the latest content, key and page count (id 8). */
fun pagerIntervalContent(latestContent: Any?, latestKey: Any?, pageCount: Any?, id: Int) = libraryLambda(
    "androidx.compose.foundation.pager.LazyLayoutPagerKt\$rememberPagerItemProviderLambda\$1\$intervalContentState\$1",
    latestContent, latestKey, pageCount) as () -> Any?

/** The item provider, from the interval content and the state (id 17). */
fun pagerItemProvider(id: Int, intervalContent: Any?, state: Any?) = libraryLambda(
    "androidx.compose.foundation.pager.LazyLayoutPagerKt\$rememberPagerItemProviderLambda\$1\$itemProviderState\$1",
    intervalContent, state) as () -> Any?

/** receiver::value as a property reference (id and flags as the pager passes them). */
class StateValueReference(id: Int, flags: Int, owner: Class<*>, receiver: Any?, name: String, signature: String) :
    kotlin.jvm.internal.PropertyReference0Impl(receiver, owner, name, signature, flags) {
    override fun get(): Any? = (boundReceiver as State<*>).value
}

/**
 * Modifier.lazyLayoutSemantics(itemProviderLambda, state, orientation, userScrollEnabled,
 * reverseScrolling), which reads no composition local.
 */
fun lazyLayoutSemantics(modifier: Modifier, itemProviderLambda: Any, state: LazyLayoutSemanticState, orientation: Orientation,
                        userScrollEnabled: Boolean, reverseScrolling: Boolean): Modifier =
    modifier.then(LazyLayoutSemanticsModifier(itemProviderLambda as () -> LazyLayoutItemProvider, state, orientation,
        userScrollEnabled, reverseScrolling))

/** The pager's measure policy, vertical with its pages centred vertically. */
fun pagerMeasurePolicy(
    state: PagerState, contentPadding: Any?, reverseLayout: Boolean, pageSpacing: Float, pageSize: Any?,
    itemProviderLambda: Any?, pageCount: Any?, horizontalAlignment: Any?, beyondViewportPageCount: Int,
    snapPosition: Any?, coroutineScope: Any?
) = libraryLambda("androidx.compose.foundation.pager.PagerMeasurePolicyKt\$rememberPagerMeasurePolicy\$1\$1",
    state, Orientation.Vertical, contentPadding, reverseLayout, pageSpacing, pageSize, itemProviderLambda, pageCount,
    Alignment.CenterVertically, horizontalAlignment, beyondViewportPageCount, snapPosition, coroutineScope) as (Any?, Any?) -> Any?

/** The pointer input block that tells the state which way a drag goes. */
fun dragDirectionDetector(state: PagerState, continuation: Any?) =
    libraryLambda("androidx.compose.foundation.pager.LazyLayoutPagerKt\$dragDirectionDetector\$1", state, continuation)
        as suspend PointerInputScope.() -> Unit

/** The restart block of the lazy-layout Pager copy (its arguments in the Pager's order). */
fun pagerRestart(
    modifier: Modifier, state: PagerState, contentPadding: PaddingValues, reverseLayout: Boolean, flingBehavior: SnapFlingBehavior,
    userScrollEnabled: Boolean, beyondViewportPageCount: Int, pageSpacing: Float, pageSize: PageSize,
    pageNestedScrollConnection: NestedScrollConnection, key: (Any?) -> Any?, alignment: Alignment.Horizontal,
    snapPosition: SnapPosition, pageContent: ComposableLambda, changed: Int, changed1: Int
): (Composer, Int) -> Unit = { composer, _ ->
    pager(pageSpacing, beyondViewportPageCount, updateChangedFlags(changed or 1), updateChangedFlags(changed1), composer, pageContent,
        alignment, modifier, pageNestedScrollConnection, flingBehavior, snapPosition, contentPadding, state, pageSize, key,
        reverseLayout, userScrollEnabled)
}

/** A lazy layout item's content: the item provider's Item(index, key). */
fun lazyLayoutItemContent(index: Int, key: Any?, itemProvider: Any?): Any = libraryLambda(
    "androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt\$SkippableItem\$1", itemProvider, index, key)

/** lazyLayoutItem's restart block. */
class LazyLayoutItemRestart(
    private val itemProvider: LazyLayoutItemProvider, private val saveableStateHolder: Any?, private val index: Int,
    private val key: Any?, private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        lazyLayoutItem(itemProvider, saveableStateHolder, index, key, composer, updateChangedFlags(changed or 1))
}
