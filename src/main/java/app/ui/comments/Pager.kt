/*
 * Two app pieces as their Java callers name them: j compares two longs; c is the comments sheet.
 */
package app.ui.comments

import androidx.compose.runtime.Composer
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
}
