/*
 * One comment row (or reply) as ReelItemContent's comment kind calls it: the comments sheet's
 * CommentRow, with the liked and like-count maps under their shrunk type.
 */
package app.ui.comments

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.reel2.CommentRow
import com.valnolia.app.data.Comment
import com.valnolia.app.data.Reel
import com.valnolia.app.data.UserProfile
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
@Composable
fun CommentItem(
    profile: UserProfile, reel: Reel, pendingDelete: MutableState<*>, onDismiss: () -> Unit, nav: NavController,
    liked: X.v_2, likeDelta: X.v_2, scope: CoroutineScope, replyingTo: MutableState<*>, focusRequester: e0.o_2,
    comment: Comment, isReply: Boolean,
) = CommentRow(
    comment, profile, reel, pendingDelete as MutableState<Comment?>, onDismiss, nav, liked as MutableMap<String, Boolean>,
    likeDelta as MutableMap<String, Long>, scope, replyingTo as MutableState<Comment?>, focusRequester, isReply,
)
