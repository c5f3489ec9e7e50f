/*
 * The comments sheet's pieces under the names commentsSheet gives them: SheetContent is the sheet's
 * body (the reel2 CommentsSheet panel: header, rows, reply banner, input), SheetRecompose its
 * restart block (ReelActionsContent kind 0), SheetSingletons.dialogTitle the delete dialog's title,
 * CommentOrder the comment order (CommentComparator), LoadLikedCommentsTask the load of my liked
 * comments (CommentLikesLoader), LongPressAction a row's long press (SetCommentValue) and
 * Avatars.avatar the round avatar.
 */
package app.ui.sheet

import app.compose.runComposable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.navigation.NavHostController
import app.reel2.CommentLikesLoader
import app.reel2.CommentsSheet
import app.reel2.ReelActionsContent
import com.valnolia.app.data.Comment
import com.valnolia.app.data.Reel
import com.valnolia.app.data.UserProfile
import kotlinx.coroutines.CoroutineScope

typealias CommentOrder = app.reel2.CommentComparator
typealias LongPressAction = app.reel2.SetCommentValue

@Suppress("UNCHECKED_CAST")
class SheetContent(
    private val reel: Reel, private val comments: List<*>, private val profile: UserProfile, private val onDismiss: () -> Unit,
    private val nav: NavHostController, private val scope: CoroutineScope, private val repliesByParent: LinkedHashMap<*, *>,
    private val commentsState: Any, private val expandedThreads: SnapshotStateMap<String, Any?>, private val pendingDelete: MutableState<*>,
    private val likedMap: SnapshotStateMap<String, Any?>, private val likeDeltaMap: SnapshotStateMap<String, Any?>, private val replyingTo: MutableState<*>,
    private val focusRequester: FocusRequester, private val inputText: MutableState<*>
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(column: ColumnScope, composer: Composer, changed: Int) = composer.runComposable {
        column.CommentsSheet(
            reel, comments as List<Comment>, profile, onDismiss, nav, scope,
            repliesByParent as LinkedHashMap<String, List<Comment>>, commentsState as MutableState<List<Comment>>,
            expandedThreads as SnapshotStateMap<String, Boolean>, pendingDelete as MutableState<Comment?>,
            likedMap as SnapshotStateMap<String, Boolean>, likeDeltaMap as SnapshotStateMap<String, Long>,
            replyingTo as MutableState<Comment?>, focusRequester, inputText as MutableState<String>
        )
    }
}

/** Recomposes the comments sheet with the same arguments. */
fun SheetRecompose(reel: Reel, profile: UserProfile, nav: NavHostController, onDismiss: () -> Unit, changed: Int, kind: Int):
    (Composer, Int) -> Unit {
    val restart = ReelActionsContent(reel, profile, nav, onDismiss, changed, kind)
    return { composer, changedArg -> restart.invoke(composer, changedArg) }
}

object SheetSingletons {
    val dialogTitle: @Composable () -> Unit = { Text("Delete comment?") }
}

/** Marks the comments of this reel I liked, in the rows' liked map. */
class LoadLikedCommentsTask(
    private val reel: Reel,
    private val likedMap: SnapshotStateMap<String, Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        with(CommentLikesLoader(reel, likedMap as MutableMap<String, Boolean>)) { scope.load() }
}

object Avatars {
    fun avatar(url: String?, name: String, size: Int, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        app.widgets.AvatarKt.Avatar(url, name, size.toFloat(), modifier, composer, changed, defaults)
}
