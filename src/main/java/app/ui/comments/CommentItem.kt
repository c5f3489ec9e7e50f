/*
 * One comment row (or reply) as ReelItemContent's comment kind calls it: the comments sheet's
 * commentRow.
 */
package app.ui.comments

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.valnolia.app.data.Comment
import com.valnolia.app.data.Reel
import com.valnolia.app.data.UserProfile
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.focus.FocusRequester

/**
 * Passes every argument to commentRow in the same order and adds the current composer last. The
 * two MutableState<*> casts are unchecked because generics are erased, so they cannot fail here.
 * The cast of nav to NavHostController is checked, though, and throws ClassCastException for any
 * other NavController, so callers must pass the host controller.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun CommentItem(
    profile: UserProfile, reel: Reel, pendingDelete: MutableState<*>, onDismiss: () -> Unit, nav: NavController,
    liked: SnapshotStateMap<String, Any?>, likeDelta: SnapshotStateMap<String, Any?>, scope: CoroutineScope, replyingTo: MutableState<*>, focusRequester: FocusRequester,
    comment: Comment, isReply: Boolean,
) = commentRow(
    profile, reel, pendingDelete as MutableState<Any?>, onDismiss, nav as NavHostController, liked, likeDelta, scope,
    replyingTo as MutableState<Any?>, focusRequester, comment, isReply, currentComposer,
)
