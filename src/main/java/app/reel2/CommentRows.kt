/*
 * The comments sheet's list pieces that CommentsSheet and CommentListContent call: commentItems
 * fills the list through CommentListContent; CommentRow and ReplyRow draw one comment through the
 * sheet's commentRow; LoadMoreRepliesContent and HideRepliesContent open and close a thread;
 * submitComment posts the typed text, as a reply under the thread's top comment when one is being
 * answered.
 */
package app.reel2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.ui.comments.commentRow
import app.chat.ChatActionLauncher
import app.comments.CommentAction
import app.theme.Muted
import app.ui.SponsorshipScreenLambda
import app.wallet.StateActionRunner
import app.wallet.WalletClickAction
import com.valnolia.app.data.Comment
import com.valnolia.app.data.Reel
import com.valnolia.app.data.UserProfile
import kotlinx.coroutines.CoroutineScope

internal fun LazyListScope.commentItems(
    comments: List<Comment>,
    repliesByParent: LinkedHashMap<String, List<Comment>>,
    expanded: SnapshotStateMap<String, Boolean>,
    user: UserProfile,
    reel: Reel,
    pendingDelete: MutableState<Comment?>,
    onDismiss: () -> Unit,
    nav: NavController,
    liked: SnapshotStateMap<String, Boolean>,
    likeDelta: SnapshotStateMap<String, Long>,
    scope: CoroutineScope,
    replyingTo: MutableState<Comment?>,
    focusRequester: FocusRequester
) = CommentListContent(
    comments, repliesByParent, expanded, user, reel, pendingDelete, onDismiss, nav, liked, likeDelta, scope,
    replyingTo, focusRequester
)(this)

@Composable
internal fun ReplyRow(
    comment: Comment,
    user: UserProfile,
    reel: Reel,
    liked: MutableMap<String, Boolean>,
    likeDelta: MutableMap<String, Long>,
    uiScope: CoroutineScope,
    pendingDelete: MutableState<Comment?>,
    replyState: MutableState<Comment?>,
    onDismiss: () -> Unit,
    focusRequester: FocusRequester,
    nav: NavController
) = CommentRow(
    comment, user, reel, pendingDelete, onDismiss, nav, liked, likeDelta, uiScope, replyState, focusRequester, isReply = true
)

/** One comment row, or a reply's: the comments sheet's commentRow. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun CommentRow(
    comment: Comment,
    user: UserProfile,
    reel: Reel,
    pendingDelete: MutableState<Comment?>,
    onDismiss: () -> Unit,
    nav: NavController,
    liked: MutableMap<String, Boolean>,
    likeDelta: MutableMap<String, Long>,
    scope: CoroutineScope,
    replyingTo: MutableState<Comment?>,
    focusRequester: FocusRequester,
    isReply: Boolean = false
) = commentRow(
    user, reel, pendingDelete as MutableState<Any?>, onDismiss, nav as NavHostController, liked as SnapshotStateMap<String, Any?>, likeDelta as SnapshotStateMap<String, Any?>,
    scope, replyingTo as MutableState<Any?>, focusRequester, comment, isReply, currentComposer
)

/** "View N replies" under a closed thread: opens it (CommentAction kind 1 marks it expanded). */
@Composable
internal fun LazyItemScope.LoadMoreRepliesContent(replies: List<Comment>, comment: Comment, expanded: MutableMap<String, Boolean>) {
    @Suppress("UNCHECKED_CAST")
    Text(
        "—— View ${replies.size} ${if (replies.size == 1) "reply" else "replies"}",
        Modifier.padding(start = 44.dp, top = 2.dp, bottom = 6.dp)
            .clickable(onClick = CommentAction(expanded as SnapshotStateMap<String, Boolean>, comment, 1)),
        color = Muted, fontSize = 12.sp, fontWeight = FontWeight.SemiBold
    )
}

/** "Hide replies" under an open thread: SponsorshipScreenLambda's item for it. */
@Composable
internal fun LazyItemScope.HideRepliesContent(comment: Comment, expanded: MutableMap<String, Boolean>) {
    SponsorshipScreenLambda(3, comment, expanded).invoke(this, currentComposer, 0)
}

/** Posts the typed text (ChatActionLauncher's case 2); a reply goes under the answered thread's top comment, which then opens. */
internal fun submitComment(
    expanded: SnapshotStateMap<String, Boolean>,
    scope: CoroutineScope,
    commentText: MutableState<String>,
    replyTarget: MutableState<Comment?>,
    reel: Reel,
    user: UserProfile
) {
    ChatActionLauncher(expanded, scope, commentText, replyTarget, reel, user).invoke()
}
