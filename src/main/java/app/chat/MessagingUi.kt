/*
 * The messaging screens. The inbox lists my chats, newest first, with the unread count; a tap opens
 * the chat route. The thread with one user streams the chat and its newest messages (newest at the
 * bottom, rows by ChatMessageRowLambda with the "Seen" label), marks the chat read as messages
 * come, sends with SendMessageCoroutine and, after a confirmation, unsends an own message picked by
 * a long press. The input shows only when Repo.canMessage allows it; otherwise a notice tells why,
 * with the chat-unlock minimum for a supporters-only user.
 */
package app.chat

import M2.F_2
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.ActionCallback
import app.ui.theme.Accent
import app.ui.theme.TextMuted
import com.valnolia.app.data.Chat
import com.valnolia.app.data.ChatMessage
import com.valnolia.app.data.Repo
import com.valnolia.app.data.UserProfile
import com.valnolia.app.data.chatFlowBlock
import com.valnolia.app.data.chatIdFor
import com.valnolia.app.data.formatCount
import com.valnolia.app.data.messagesFlowBlock
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

object MessagingUi {
    /** Read by Java callers only to have the class initialised. */
    @JvmField val zeroIndex = 0

    @JvmStatic
    @Composable
    fun MessagesListScreen(nav: F_2, profile: UserProfile) {
        val chats by remember { Repo.chatsFlow() }.collectAsState(emptyList())
        Column(Modifier.fillMaxSize()) {
            Text("Messages", modifier = Modifier.padding(16.dp), fontSize = 20.sp, fontWeight = FontWeight.Bold)
            LazyColumn {
                items(chats, key = { it.id }) { chat ->
                    Row(
                        Modifier.fillMaxWidth().clickable(onClick = ActionCallback(4, nav, chat)).padding(horizontal = 16.dp, vertical = 10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Column(Modifier.weight(1f)) {
                            Text(chat.other.name.ifBlank { chat.other.username }, fontWeight = FontWeight.SemiBold)
                            Text(chat.lastText, color = TextMuted, maxLines = 1, overflow = TextOverflow.Ellipsis)
                        }
                        if (chat.unread > 0) Text(formatCount(chat.unread), color = Accent, fontWeight = FontWeight.Bold)
                    }
                }
            }
        }
    }

    @JvmStatic
    @Composable
    fun ChatScreen(nav: F_2, profile: UserProfile, uid: String) {
        val chatId = chatIdFor(profile.uid, uid)
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val back = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        val other = remember(uid) { mutableStateOf<UserProfile?>(null) }
        val canMessage = remember(uid) { mutableStateOf<Boolean?>(null) }
        val latestChat = remember(chatId) { mutableStateOf<Chat?>(null) }
        val messages by remember(chatId) { callbackFlow { messagesFlowBlock(chatId) } }.collectAsState(emptyList())
        val messageText = remember { mutableStateOf("") }
        val sending = remember { mutableStateOf(false) }
        val selectedMessage = remember { mutableStateOf<ChatMessage?>(null) }
        LaunchedEffect(chatId) { callbackFlow { chatFlowBlock(chatId) }.collect { latestChat.value = it } }
        LaunchedEffect(uid) {
            other.value = Repo.getUser(uid)
            canMessage.value = other.value?.let { Repo.canMessage(it) } ?: false
        }
        LaunchedEffect(messages) { Repo.markChatRead(chatId) }

        Column(Modifier.fillMaxSize()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { back?.onBackPressed() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
                Text(other.value?.name.orEmpty(), fontWeight = FontWeight.SemiBold)
            }
            val row = ChatMessageRowLambda(messages, profile, nav, true, selectedMessage, latestChat)
            LazyColumn(Modifier.weight(1f).fillMaxWidth(), reverseLayout = true, contentPadding = PaddingValues(12.dp)) {
                items(messages.size) { row.invoke(this, it) }
            }
            when (canMessage.value) {
                true -> Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    OutlinedTextField(messageText.value, { messageText.value = it }, Modifier.weight(1f), placeholder = { Text("Message…") })
                    TextButton(enabled = !sending.value, onClick = {
                        val text = messageText.value.trim()
                        if (text.isNotEmpty()) {
                            sending.value = true
                            scope.launch(block = SendMessageCoroutine(uid, text, context, messageText, other, sending, null))
                        }
                    }) { Text("Send") }
                }
                false -> NoticeText(
                    other.value?.takeIf { it.dmPrivacy == "supporters" }?.let { "💬 Chat unlocks at 🪙 ${formatCount(it.dmShowerMin)} showered" }
                        ?: "${other.value?.name.orEmpty().ifBlank { "This user" }} isn't accepting messages from you"
                )
                null -> {}
            }
        }
        selectedMessage.value?.let { msg ->
            AlertDialog(
                onDismissRequest = { selectedMessage.value = null },
                title = { Text("Unsend message?") },
                text = { Text("It will be removed for both of you.") },
                confirmButton = {
                    Button(onClick = {
                        scope.launch(block = UnsendMessageAction(chatId, msg, null))
                        selectedMessage.value = null
                    }) { Text("Unsend") }
                },
                dismissButton = { TextButton(onClick = { selectedMessage.value = null }) { Text("Cancel") } },
            )
        }
    }

    /** A muted, centred line in place of the message input. */
    @JvmStatic
    @Composable
    fun NoticeText(text: String) {
        Text(text, Modifier.fillMaxWidth().padding(16.dp), color = TextMuted, fontSize = 13.sp, textAlign = TextAlign.Center)
    }
}

/** One message: its text, under a preview line of the reel it shares, if any. */
@Composable
fun MessageBubble(msg: ChatMessage, mine: Boolean) {
    Column(
        Modifier.padding(vertical = 2.dp).clip(RoundedCornerShape(16.dp))
            .background(if (mine) Accent else Color.DarkGray).padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        msg.reel?.let { Text("▶ ${it.caption} · @${it.authorUsername}", color = Color.White, fontSize = 13.sp) }
        if (msg.text.isNotEmpty()) Text(msg.text, color = Color.White)
    }
}

/** The long press on a message: ChatVisibilitySetter picks it for unsending when it is mine. */
typealias SelectMessageAction = ChatVisibilitySetter
