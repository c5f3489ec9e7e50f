/*
 * The comments sheet's list pieces that CommentsSheet and CommentListContent call: commentItems
 * fills the list through CommentListContent; CommentRow and ReplyRow draw one comment (avatar and
 * name that open the author's profile through the feed's author tap, Creator tag, time, text with
 * the @name a reply answers, Reply, Delete for the author or the reel's owner, long press to
 * delete, and a like heart with its count); LoadMoreRepliesContent and HideRepliesContent open and
 * close a thread; submitComment posts the typed text, as a reply under the thread's top comment
 * when one is being answered.
 */
package app.reel2

import android.text.format.DateUtils
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.chat.ChatActionLauncher
import app.comments.CommentAction
import app.theme.Accent
import app.theme.Muted
import app.ui.DeferredAction
import app.ui.SponsorshipScreenLambda
import app.wallet.StateActionRunner
import app.wallet.WalletClickAction
import com.valnolia.app.data.Comment
import com.valnolia.app.data.Reel
import com.valnolia.app.data.UserProfile
import com.valnolia.app.data.formatCount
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
    hiddenReplies: MutableMap<String, Long>,
    uiScope: CoroutineScope,
    draftState: MutableState<Comment?>,
    replyState: MutableState<Comment?>,
    onToggle: () -> Unit,
    onOpenProfile: FocusRequester,
    nav: NavController
) = CommentRow(
    comment, user, reel, draftState, onToggle, nav, liked, hiddenReplies, uiScope, replyState, onOpenProfile, isReply = true
)

@OptIn(ExperimentalFoundationApi::class)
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
) {
    // The comment's author and the reel's owner may delete it
    val canDelete = comment.uid == user.uid || reel.uid == user.uid
    Row(
        Modifier.fillMaxWidth().padding(start = if (isReply) 44.dp else 0.dp, top = 8.dp, bottom = 4.dp)
            .combinedClickable(onLongClick = SetCommentValue(canDelete, comment, pendingDelete)::invoke) {}
    ) {
        // The feed's author tap opens the profile (navigateToUser on the main graph)
        val onAuthorTap = ReelComponents.LocalAuthorTap.current
        val openProfile = { onDismiss(); onAuthorTap(comment.uid) }
        Box(Modifier.clickable(onClick = openProfile)) { Avatar(comment.photoUrl, comment.name, if (isReply) 26 else 34) }
        Spacer(Modifier.width(10.dp))
        Column(Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(comment.name, color = Muted, fontSize = 12.sp, fontWeight = FontWeight.SemiBold,
                    modifier = Modifier.clickable(onClick = openProfile))
                if (comment.uid == reel.uid) Text(" · Creator", color = Accent, fontSize = 11.sp)
                comment.createdAt?.let {
                    Text(" · " + DateUtils.getRelativeTimeSpanString(it.toDate().time, System.currentTimeMillis(), 60000L),
                        color = Muted, fontSize = 11.sp)
                }
            }
            Text(buildAnnotatedString {
                // Replies start with the addressee's name in the accent colour
                if (isReply && !comment.replyToName.isNullOrBlank()) {
                    withStyle(SpanStyle(color = Accent, fontWeight = FontWeight.SemiBold)) { append("@${comment.replyToName} ") }
                }
                append(comment.text)
            }, fontSize = 14.sp)
            Row(Modifier.padding(top = 4.dp)) {
                Text("Reply", color = Muted, fontSize = 12.sp, fontWeight = FontWeight.SemiBold,
                    modifier = Modifier.clickable(onClick = WalletClickAction(comment, replyingTo, focusRequester, 4)))
                if (canDelete) Text("   Delete", color = Muted, fontSize = 12.sp,
                    modifier = Modifier.clickable { DeferredAction(2, comment, pendingDelete)() })
            }
        }
        val isLiked = liked[comment.id] ?: false
        val count = (comment.likes + (likeDelta[comment.id] ?: 0L)).coerceAtLeast(0L)
        // Flips the like at once, with the count, and sends it (StateActionRunner's kind 3);
        // SetCommentLikeJob undoes both on failure
        @Suppress("UNCHECKED_CAST")
        Column(Modifier.width(36.dp).clickable(onClick = StateActionRunner(comment,
            liked as SnapshotStateMap<String, Boolean>, likeDelta as SnapshotStateMap<String, Long>, scope, reel)),
            horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(if (isLiked) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, "Like comment",
                Modifier.size(18.dp), tint = if (isLiked) Accent else Muted)
            if (count > 0L) Text(formatCount(count), color = Muted, fontSize = 11.sp)
        }
    }
}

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
