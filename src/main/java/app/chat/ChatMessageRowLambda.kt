/*
 * Renders one row of a lazy message list, picking the message by the item index. A message counts
 * as "mine" when its sender equals the current user's uid. That flag decides right or left
 * alignment and is passed to the bubble and the long-click selection. A tap goes through
 * `ActionCallback`. Index 0 is the only row that can show the "Seen" label, which also needs
 * `showSeen` and the latest chat state.
 */
package app.chat

import androidx.navigation.NavHostController
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.ActionCallback
import app.ui.theme.SeenText
import com.valnolia.app.data.Chat
import com.valnolia.app.data.ChatMessage
import com.valnolia.app.data.UserProfile

class ChatMessageRowLambda(
    private val messages: List<ChatMessage>,
    private val currentUser: UserProfile,
    private val navController: NavHostController,
    private val showSeen: Boolean,
    private val selectedMessage: MutableState<ChatMessage?>,
    private val latestChat: MutableState<Chat?>
) : @Composable (LazyItemScope, Int) -> Unit {

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // `index` must be within `messages`; an index past the end throws.
        val msg = messages[index]
        val mine = msg.from == currentUser.uid

        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = if (mine) Alignment.End else Alignment.Start
        ) {
            Box(
                Modifier.combinedClickable(
                    onLongClick = remember(mine, msg) { SelectMessageAction(mine, msg, selectedMessage) },
                    onClick = remember(msg, navController) { ActionCallback(3, msg, navController) }
                )
            ) {
                MessageBubble(msg, mine)
            }
            // Seen label: on the newest message the local user sent, once the other side has nothing unread.
            if (index == 0 && mine && showSeen) {
                // `latestChat` is read during composition, so this row recomposes when the chat
                // state changes; a null chat shows no label.
                val chat = latestChat.value
                // Only an exact 0 shows the label; an unread count of 1 or more hides it.
                if (chat != null && chat.otherUnread == 0L) {
                    Text(
                        "Seen",
                        modifier = Modifier.padding(top = 2.dp, end = 4.dp),
                        color = SeenText,
                        fontSize = 11.sp
                    )
                }
            }
        }
    }
}
