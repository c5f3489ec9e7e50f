/*
 * Foundation's Pager and two app pieces as their callers name them: e is a vertical Pager with
 * the arguments in EditProfile's order; j compares two longs; c is the comments sheet.
 */
package app.ui.comments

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
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.valnolia.app.data.Reel
import com.valnolia.app.data.UserProfile

object C_2 {
    /** Long comparison as the comparators call it: CommentComparator orders comments with it. */
    @JvmStatic
    fun j(a: Long, b: Long): Int = compareValues(a, b)

    /** The comments sheet (commentsSheet), as ReelActionsContent replays it. */
    @JvmStatic
    fun c(reel: Reel, profile: UserProfile, nav: NavHostController, onDismiss: () -> Unit, composer: Composer, changed: Int) =
        commentsSheet(reel, profile, nav, onDismiss, composer, changed)

    @Suppress("UNCHECKED_CAST")
    fun e(pageSpacing: Float, beyondViewportPageCount: Int, changed: Int, changed1: Int, composer: Composer,
          pageContent: Any, horizontalAlignment: Alignment.Horizontal, modifier: Modifier,
          pageNestedScrollConnection: NestedScrollConnection, flingBehavior: TargetedFlingBehavior,
          snapPosition: SnapPosition, contentPadding: PaddingValues, state: PagerState, pageSize: PageSize,
          key: Function1<*, *>?, reverseLayout: Boolean, userScrollEnabled: Boolean) = composer.runComposable {
        VerticalPager(state, modifier, contentPadding, pageSize, beyondViewportPageCount, pageSpacing.dp,
            horizontalAlignment, flingBehavior, userScrollEnabled, reverseLayout, key as ((Int) -> Any)?, pageNestedScrollConnection,
            snapPosition, pageContent as @Composable PagerScope.(Int) -> Unit)
    }
}
