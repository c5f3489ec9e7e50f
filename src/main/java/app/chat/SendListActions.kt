/*
 * Clicks of the send lists (ChatUserListItemLambda). toggleUserSelection: a recipient tile of the
 * reel share sheet marks the user pending and sends the reel to them (SendReelAction).
 * openProfileChat: a profile row sends the reel with that id to the profile and opens the chat
 * (sendReel), or without a reel just opens the chat.
 */
package app.chat

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavController
import app.reel2.SendReelAction
import com.valnolia.app.data.ChatUser
import com.valnolia.app.data.Reel
import com.valnolia.app.data.UserProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun toggleUserSelection(
    pendingIds: SnapshotStateList<String>,
    user: ChatUser,
    scope: CoroutineScope,
    reel: Reel,
    sentIds: SnapshotStateList<String>,
    context: Context,
): () -> Unit = {
    pendingIds.add(user.uid)
    scope.launch { SendReelAction(user, reel, sentIds, context, pendingIds)() }
}

fun openProfileChat(
    reelId: String?,
    nav: NavController,
    profile: UserProfile,
    scope: CoroutineScope,
    sending: MutableState<String?>,
    context: Context,
): () -> Unit = {
    if (reelId != null) {
        sending.value = profile.uid
        scope.launch { sendReel(reelId, profile, context, nav, sending) }
    } else {
        nav.navigate("chat/${profile.uid}")
    }
}
