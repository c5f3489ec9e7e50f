/*
 * Draws the comment panel inside a column: a header with the comment count, a scrollable list
 * built by commentItems, a reply banner when a reply is in progress, and an input row with a send
 * button. The caller owns all state, as MutableState and snapshot maps, and this composable only
 * reads and writes it, so changes made here recompose the sheet. The same focusRequester goes to
 * commentItems and to the text field, so the list and the field share one requester. Sending
 * passes the current text, reply target, reel, user and scope to submitComment.
 */
package app.reel2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.theme.Accent as BashMint
import app.chat.CommentActionButtonLambda
import app.theme.Muted
import app.ui.CommentInputPlaceholder
import com.valnolia.app.data.Comment
import com.valnolia.app.data.Reel
import com.valnolia.app.data.UserProfile
import com.valnolia.app.data.formatCount
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun ColumnScope.CommentsSheet(
    reel: Reel,
    comments: List<Comment>,
    user: UserProfile,
    onDismiss: () -> Unit,
    navController: NavController,
    scope: CoroutineScope,
    repliesByParent: LinkedHashMap<String, List<Comment>>,
    loadedComments: MutableState<List<Comment>>,
    expanded: SnapshotStateMap<String, Boolean>,
    pendingDelete: MutableState<Comment?>,
    liked: SnapshotStateMap<String, Boolean>,
    likeDelta: SnapshotStateMap<String, Long>,
    replyTarget: MutableState<Comment?>,
    focusRequester: FocusRequester,
    commentText: MutableState<String>
) {
    // Navigation-bar padding and then IME padding keep the input row above both the system bar and
    // the keyboard.
    Column(Modifier.navigationBarsPadding().imePadding()) {
        // The count is the larger of the reel's stored total and the number of loaded comments.
        // For example, a stored 3 with 5 comments loaded shows 5.
        Text(
            "${formatCount(reel.comments.coerceAtLeast(loadedComments.value.size.toLong()))} comments",
            Modifier.align(Alignment.CenterHorizontally),
            fontWeight = FontWeight.Bold
        )
        // The height bounds keep an empty or short list at least 200dp tall, and a long list
        // scrolls within 480dp.
        LazyColumn(
            Modifier.fillMaxWidth().heightIn(min = 200.dp, max = 480.dp).padding(horizontal = 16.dp)
        ) {
            commentItems(
                comments,
                repliesByParent,
                expanded,
                user,
                reel,
                pendingDelete,
                onDismiss,
                navController,
                liked,
                likeDelta,
                scope,
                replyTarget,
                focusRequester
            )
        }
        // Banner shown while a reply to a comment is being written
        val replyingTo = replyTarget.value
        // Reading the value into a local first lets it smart-cast to non-null inside the branch.
        if (replyingTo != null) {
            Row(
                Modifier.fillMaxWidth()
                    .background(Color.White.copy(alpha = 0.05f), RectangleShape)
                    .padding(horizontal = 16.dp, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("Replying to ", color = Muted, fontSize = 12.sp)
                Text(
                    "@${replyingTo.name}",
                    Modifier.weight(1f),
                    color = BashMint,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // Tapping the close icon clears replyTarget, which removes this banner on the next
                // recomposition.
                Icon(
                    Icons.Filled.Close,
                    "Cancel reply",
                    Modifier.size(18.dp).clickable { replyTarget.value = null },
                    tint = Muted
                )
            }
        }
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Avatar(user.photoUrl, user.name, 32.dp)
            Spacer(Modifier.width(8.dp))
            // Each keystroke is written back to the caller's commentText. Attaching the
            // focusRequester here lets other code move focus into this field.
            OutlinedTextField(
                value = commentText.value,
                onValueChange = { commentText.value = it },
                modifier = Modifier.weight(1f).focusRequester(focusRequester),
                placeholder = { CommentInputPlaceholder(replyTarget) },
                maxLines = 3,
                shape = RoundedCornerShape(24.dp)
            )
            // The button is enabled only for non-blank text, so empty or whitespace-only input is
            // never handed to submitComment.
            IconButton(
                onClick = { submitComment(expanded, scope, commentText, replyTarget, reel, user) },
                enabled = commentText.value.isNotBlank()
            ) {
                Icon(Icons.AutoMirrored.Filled.Send, contentDescription = null)
            }
        }
        Spacer(Modifier.height(4.dp))
    }
}
