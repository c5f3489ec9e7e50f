/*
 * The pieces EditProfile's compiled VerticalPager builds its defaults from, calls and restarts
 * with: the final snapping bound of its fling behaviour, the library's VerticalPager called with
 * an explicit composer, and its restart block, which recomposes the library's VerticalPager with
 * the resolved arguments.
 */
package app.profile.ui

import app.compose.runComposable
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/** Final snapping bound: the bound in the fling's direction, or the nearer one without a fling. */
fun finalSnappingBound(state: PagerState, layoutDirection: LayoutDirection, threshold: Float):
    (Float, Float, Float) -> Float =
    { velocity, lower, upper ->
        when {
            velocity > 0f -> upper
            velocity < 0f -> lower
            else -> if (kotlin.math.abs(lower) < kotlin.math.abs(upper)) lower else upper
        }
    }

class VerticalPagerRestart(
    private val state: PagerState, private val modifier: Modifier, private val contentPadding: PaddingValues,
    private val pageSize: PageSize, private val beyondViewportPageCount: Int, private val pageSpacing: Float,
    private val horizontalAlignment: Alignment.Horizontal, private val flingBehavior: TargetedFlingBehavior,
    private val userScrollEnabled: Boolean, private val reverseLayout: Boolean, private val key: Function1<*, *>?,
    private val pageNestedScrollConnection: NestedScrollConnection, private val snapPosition: SnapPosition,
    private val pageContent: Any, private val changed: Int, private val changed1: Int
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, ignored: Int) = composer.runComposable {
        VerticalPager(state, modifier, contentPadding, pageSize, beyondViewportPageCount, pageSpacing.dp,
            horizontalAlignment, flingBehavior, userScrollEnabled, reverseLayout, key as ((Int) -> Any)?, pageNestedScrollConnection,
            snapPosition, pageContent as @Composable PagerScope.(Int) -> Unit)
    }
}

/** VerticalPager with the arguments in the order EditProfile's copy passes them, called with an explicit composer. */
@Suppress("UNCHECKED_CAST")
fun verticalPager(pageSpacing: Float, beyondViewportPageCount: Int, changed: Int, changed1: Int, composer: Composer,
                  pageContent: Any, horizontalAlignment: Alignment.Horizontal, modifier: Modifier,
                  pageNestedScrollConnection: NestedScrollConnection, flingBehavior: TargetedFlingBehavior,
                  snapPosition: SnapPosition, contentPadding: PaddingValues, state: PagerState, pageSize: PageSize,
                  key: Function1<*, *>?, reverseLayout: Boolean, userScrollEnabled: Boolean) = composer.runComposable {
    VerticalPager(state, modifier, contentPadding, pageSize, beyondViewportPageCount, pageSpacing.dp,
        horizontalAlignment, flingBehavior, userScrollEnabled, reverseLayout, key as ((Int) -> Any)?, pageNestedScrollConnection,
        snapPosition, pageContent as @Composable PagerScope.(Int) -> Unit)
}
