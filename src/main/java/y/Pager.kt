/*
 * The foundation pager under the shrunk names its callers use: d_2 is a PagerState, k_2 is
 * PageSize, y_2 the snap distance of one page, a_2 the pager's nested scroll connection, n_2 the
 * snapping bound chooser and e_2 the restart block of VerticalPager.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package y

import app.compose.runComposable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.DefaultPagerNestedScrollConnection
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

typealias d_2 = PagerState

/** A page size; a is PageSize.Fill. */
abstract class k_2 : PageSize {
    companion object {
        @JvmField val a: k_2 = object : k_2(), PageSize by PageSize.Fill {}
    }
}

typealias a_2 = NestedScrollConnection
fun a_2(state: PagerState): NestedScrollConnection = DefaultPagerNestedScrollConnection(state, Orientation.Vertical)

fun y_2(): PagerSnapDistance = PagerSnapDistance.atMost(1)

/** Final snapping bound: the bound in the fling's direction, or the nearer one without a fling. */
fun n_2(state: PagerState, layoutDirection: LayoutDirection, threshold: Float): (Float, Float, Float) -> Float =
    { velocity, lower, upper ->
        when {
            velocity > 0f -> upper
            velocity < 0f -> lower
            else -> if (kotlin.math.abs(lower) < kotlin.math.abs(upper)) lower else upper
        }
    }

class e_2(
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
