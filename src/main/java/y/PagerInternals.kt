/*
 * The minified build's names for foundation's pager internals, as the comments sheet file's copy
 * of the lazy-layout Pager calls them: PagerState's remeasurement (y_3) and first-layout (w)
 * modifiers, beyond-bounds info (v), interaction source (q) and prefetch state (u); f_2 the page
 * count lambda; m_2, l_2 and K_2 the pager's bring-into-view spec, beyond-bounds state and fling
 * wrapper; v_2 its measure policy and i_2 its drag direction detector (the library's own lambdas).
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE",
    "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package y

import N.libraryLambda
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.pager.PagerBeyondBoundsState
import androidx.compose.foundation.pager.PagerBringIntoViewSpec
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.PagerWrapperFlingBehavior
import androidx.compose.ui.Alignment
import androidx.compose.ui.input.pointer.PointerInputScope

typealias m_2 = PagerBringIntoViewSpec
typealias l_2 = PagerBeyondBoundsState
typealias K_2 = PagerWrapperFlingBehavior

val PagerState.y_3 get() = remeasurementModifier
val PagerState.w get() = awaitLayoutModifier
val PagerState.v get() = beyondBoundsInfo
val PagerState.q get() = internalInteractionSource
val PagerState.u get() = prefetchState

/** { state.pageCount }, for the item provider (id 1) or the measure policy (id 0). */
fun f_2(state: PagerState, id: Int): () -> Int = { state.pageCount }

/** The pager's measure policy, vertical with its pages centred vertically. */
fun v_2(
    state: PagerState, contentPadding: Any?, reverseLayout: Boolean, pageSpacing: Float, pageSize: Any?,
    itemProviderLambda: Any?, pageCount: Any?, horizontalAlignment: Any?, beyondViewportPageCount: Int,
    snapPosition: Any?, coroutineScope: Any?
) = libraryLambda("androidx.compose.foundation.pager.PagerMeasurePolicyKt\$rememberPagerMeasurePolicy\$1\$1",
    state, Orientation.Vertical, contentPadding, reverseLayout, pageSpacing, pageSize, itemProviderLambda, pageCount,
    Alignment.CenterVertically, horizontalAlignment, beyondViewportPageCount, snapPosition, coroutineScope) as (Any?, Any?) -> Any?

/** The pointer input block that tells the state which way a drag goes. */
fun i_2(state: PagerState, continuation: Any?) =
    libraryLambda("androidx.compose.foundation.pager.LazyLayoutPagerKt\$dragDirectionDetector\$1", state, continuation)
        as suspend PointerInputScope.() -> Unit

/** The restart block of the lazy-layout Pager copy (its arguments in the Pager's order). */
fun e_2(
    modifier: androidx.compose.ui.Modifier, state: PagerState, contentPadding: androidx.compose.foundation.layout.PaddingValues,
    reverseLayout: Boolean, flingBehavior: s.h_2, userScrollEnabled: Boolean, beyondViewportPageCount: Int, pageSpacing: Float,
    pageSize: androidx.compose.foundation.pager.PageSize, pageNestedScrollConnection: androidx.compose.ui.input.nestedscroll.NestedScrollConnection,
    key: (Any?) -> Any?, alignment: Alignment.Horizontal, snapPosition: androidx.compose.foundation.gestures.snapping.SnapPosition, pageContent: V.b_2, changed: Int, changed1: Int
): (androidx.compose.runtime.Composer, Int) -> Unit = { composer, _ ->
    app.ui.comments.pager(pageSpacing, beyondViewportPageCount, androidx.compose.runtime.updateChangedFlags(changed or 1),
        androidx.compose.runtime.updateChangedFlags(changed1), composer, pageContent, alignment, modifier,
        pageNestedScrollConnection, flingBehavior, snapPosition, contentPadding, state, pageSize, key, reverseLayout, userScrollEnabled)
}
