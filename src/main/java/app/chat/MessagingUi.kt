/*
 * The messaging screens. The inbox lists my chats, newest first, with the unread count; a tap opens
 * the chat route; its bar opens who may message me (PrivacyDialog) and a new message (newchat). The
 * new message screen finds users by username (verified ones) and lists the ones I follow; a tap
 * opens the chat with one, or, given a reel, sends it to them first. The thread with one user streams the chat and its newest messages (newest at the
 * bottom, rows by ChatMessageRowLambda with the "Seen" label), marks the chat read as messages
 * come, sends with SendMessageCoroutine and, after a confirmation, unsends an own message picked by
 * a long press. The input shows only when Repo.canMessage allows it; otherwise a notice tells why,
 * with the chat-unlock minimum for a supporters-only user. Its menu opens the user's profile and
 * blocks or unblocks them.
 */
package app.chat

import androidx.navigation.NavHostController
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.ActionCallback
import app.ui.BlockToggleLabel
import app.ui.NavigateAction
import app.ui.common.buttonSlot
import app.ui.common.slot
import app.wallet.StateActionRunner
import app.wallet.WalletActionRunner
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

/**
 * Holds the messaging screens and their dialogs as JvmStatic composables, so Java callers such as
 * PrivacyDialogContent can call them directly with a composer and changed flags.
 */
object MessagingUi {
    /** Read by Java callers only to have the class initialised. */
    @JvmField val zeroIndex = 0

    /**
     * The inbox. It collects two flows as state and draws a top bar, then one row per chat, then
     * the privacy dialog when its flag is set.
     */
    @JvmStatic
    @Composable
    fun MessagesListScreen(nav: NavHostController, profile: UserProfile) {
        // remember keeps one flow across recompositions; without it, each recomposition would hand
        // collectAsState a new flow and restart the collection. The list starts empty until the
        // first emission.
        val chats by remember { Repo.chatsFlow() }.collectAsState(emptyList())
        // Keyed by uid, so a different user gets a new flow. The passed profile is the value until
        // the stream emits; a null emission hides the dialog at the end.
        val me by remember(profile.uid) { Repo.userFlow(profile.uid) }.collectAsState(profile)
        // With no dispatcher owner this is null, and the back button's click does nothing.
        val back = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        val privacyOpen = remember { mutableStateOf(false) }
        Column(Modifier.fillMaxSize()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { back?.onBackPressed() }, content = slot(ChatScreenSlots.inboxBack))
                Text("Messages", Modifier.weight(1f), fontSize = 20.sp, fontWeight = FontWeight.Bold)
                IconButton(onClick = { privacyOpen.value = true }, content = slot(ChatScreenSlots.whoCanMessageMe))
                // The callback is remembered per nav, so the same instance is kept while nav is
                // unchanged.
                IconButton(onClick = remember(nav) { NavigateAction(nav, 5) }, content = slot(ChatScreenSlots.newMessageIcon))
            }
            LazyColumn {
                // Rows are keyed by chat id so their state follows a chat when the list reorders;
                // LazyColumn throws if two chats share an id.
                items(chats, key = { it.id }) { chat ->
                    Row(
                        Modifier.fillMaxWidth().clickable(onClick = ActionCallback(4, nav, chat)).padding(horizontal = 16.dp, vertical = 10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // weight(1f) takes the width left over, which pushes the unread count to
                        // the row's right end.
                        Column(Modifier.weight(1f)) {
                            // A name that is empty or only spaces falls back to the username; for
                            // example, a name of "  " shows the username instead.
                            Text(chat.other.name.ifBlank { chat.other.username }, fontWeight = FontWeight.SemiBold)
                            // A long last message is cut to one line with an ellipsis.
                            Text(chat.lastText, color = TextMuted, maxLines = 1, overflow = TextOverflow.Ellipsis)
                        }
                        // Only a positive count is drawn; zero shows nothing.
                        if (chat.unread > 0) Text(formatCount(chat.unread), color = Accent, fontWeight = FontWeight.Bold)
                    }
                }
            }
        }
        // The dialog needs both a known profile and the open flag. Its onDismiss clears the flag,
        // and the dialog is handed the profile's current setting and minimum each time it opens.
        me?.let { if (privacyOpen.value) PrivacyDialog(it.dmPrivacy, it.dmShowerMin) { privacyOpen.value = false } }
    }

    /**
     * Who may message me, opened from the inbox with my current setting and unlock minimum:
     * everyone, my followers, people I follow, supporters who gave at least a minimum (for adults
     * only), or nobody. Save (SaveButtonLambda) saves it and closes the dialog.
     */
    @JvmStatic
    @Composable
    fun PrivacyDialog(privacy: String, minimum: Long, onDismiss: () -> Unit) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // remember has no key, so a new privacy value arriving while the dialog stays open does
        // not replace the user's pick.
        val privacyState = remember { mutableStateOf<String?>(privacy) }
        // A minimum of 0 or less shows an empty field rather than "0"; 500 shows "500".
        val unlockText = remember { mutableStateOf(if (minimum > 0) minimum.toString() else "") }
        val saving = remember { mutableStateOf(false) }
        // Starts unchecked each time the dialog enters composition.
        val adult = remember { mutableStateOf(false) }
        // Empty text gives null. The field holds at most six digits, so the parse always fits an
        // Int. The flag passed to SaveButtonLambda is true only for a positive number: "" is
        // false, "0" is false, "250" is true.
        val chatUnlock = unlockText.value.toIntOrNull()
        @Suppress("UNCHECKED_CAST")
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = SaveButtonLambda((chatUnlock ?: 0) > 0, scope, chatUnlock, context, onDismiss, saving,
                privacyState, adult) as @Composable () -> Unit,
            dismissButton = { TextButton(onClick = onDismiss, content = buttonSlot(ChatScreenSlots.cancelLabel)) },
            title = slot(ChatScreenSlots.whoCanMessageYou),
            text = {
                Column {
                    // The first string of each pair is the stored value and the second is the
                    // label shown; a privacy value not in this list leaves no radio selected.
                    listOf("everyone" to "Everyone", "followers" to "My followers", "following" to "People I follow",
                        "supporters" to "Supporters", "nobody" to "Nobody").forEach { (value, label) ->
                        Row(Modifier.fillMaxWidth().clickable { privacyState.value = value }, verticalAlignment = Alignment.CenterVertically) {
                            // The row and the radio both write the same value, so a tap on either
                            // picks the option.
                            RadioButton(selected = privacyState.value == value, onClick = { privacyState.value = value })
                            Text(label)
                        }
                    }
                    // The minimum field and the age box appear only for supporters. Picking
                    // another option hides them, but their states keep their values and are still
                    // passed to SaveButtonLambda.
                    if (privacyState.value == "supporters") {
                        // Only digits are kept, and only the first six of them: typing
                        // "12a3456789" stores "123456".
                        OutlinedTextField(unlockText.value, { unlockText.value = it.filter(Char::isDigit).take(6) },
                            label = slot(ChatScreenSlots.unlockCredits), singleLine = true,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Checkbox(adult.value, { adult.value = it })
                            Text("I'm 18 or older")
                        }
                    }
                }
            },
        )
    }

    /**
     * A new message (route newchat?reel=..., or search/{reelId} from a reel's share sheet): the
     * users whose username starts with what I type, else the ones I follow; a row opens the chat,
     * sending the reel first when there is one.
     */
    @JvmStatic
    @Composable
    fun NewMessageScreen(nav: NavHostController, profile: UserProfile, reel: String?) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val back = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        val query = remember { mutableStateOf("") }
        val found = remember { mutableStateOf<List<UserProfile>>(emptyList()) }
        val following = remember { mutableStateOf<List<UserProfile>>(emptyList()) }
        val sending = remember { mutableStateOf<String?>(null) }
        // Keyed by my uid, so the list loads once per user. The coroutine object is built and
        // invoked with the effect's CoroutineScope.
        LaunchedEffect(profile.uid) { LoadFollowingCoroutine(following)(this) }
        // Keyed by the query text, so each edit cancels a search still running and starts a new
        // one for the latest text.
        LaunchedEffect(query.value) { SearchUsersCoroutine(query, found)(this) }
        Column(Modifier.fillMaxSize()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { back?.onBackPressed() }, content = slot(ChatScreenSlots.newMessageBack))
                Text(if (reel == null) "New message" else "Send to", fontSize = 20.sp, fontWeight = FontWeight.Bold)
            }
            OutlinedTextField(query.value, { query.value = it }, Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                placeholder = slot(ChatScreenSlots.searchUsername), singleLine = true)
            val users = if (query.value.isBlank()) following.value else found.value
            // Rebuilt on each recomposition, so the item content always reads the list chosen just
            // above.
            val row = ChatUserListItemLambda(users, reel, nav, scope, context, sending)
            @Suppress("UNCHECKED_CAST")
            LazyColumn(Modifier.fillMaxWidth()) {
                // Items are built by index, and the row looks up users[it]; the key is the uid, so
                // the same user listed twice would make LazyColumn throw.
                items(users.size, { users[it].uid }, itemContent = row as @Composable LazyItemScope.(Int) -> Unit)
            }
        }
    }

    @JvmStatic
    @Composable
    fun ChatScreen(nav: NavHostController, profile: UserProfile, uid: String) {
        // The chat id is derived from both uids on every composition; the states keyed on it below
        // reset when the other uid changes.
        val chatId = chatIdFor(profile.uid, uid)
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val back = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        // Reset to null when uid changes. A null canMessage shows neither the input nor the
        // notice.
        val other = remember(uid) { mutableStateOf<UserProfile?>(null) }
        val canMessage = remember(uid) { mutableStateOf<Boolean?>(null) }
        val latestChat = remember(chatId) { mutableStateOf<Chat?>(null) }
        // messagesFlowBlock runs inside a callbackFlow that is remembered per chat id. The list
        // starts empty.
        val messages by remember(chatId) { callbackFlow { messagesFlowBlock(chatId) } }.collectAsState(emptyList())
        val messageText = remember { mutableStateOf("") }
        val sending = remember { mutableStateOf(false) }
        val selectedMessage = remember { mutableStateOf<ChatMessage?>(null) }
        val menuOpen = remember { mutableStateOf(false) }
        val blocked = remember(uid) { mutableStateOf(false) }
        // The effect restarts for another uid, and each emission replaces the block flag that the
        // menu label reads.
        LaunchedEffect(uid) { Repo.isBlockedFlow(uid).collect { blocked.value = it } }
        LaunchedEffect(chatId) { callbackFlow { chatFlowBlock(chatId) }.collect { latestChat.value = it } }
        // The user is set before canMessage is computed, so the notice already has the user's
        // data. A user that can't be found (null) gives false, and the notice then says "This
        // user".
        LaunchedEffect(uid) {
            other.value = Repo.getUser(uid)
            canMessage.value = other.value?.let { Repo.canMessage(it) } ?: false
        }
        // Every new messages list marks the chat read again, including the empty list at first
        // composition.
        LaunchedEffect(messages) { Repo.markChatRead(chatId) }

        Column(Modifier.fillMaxSize()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { back?.onBackPressed() }, content = slot(ChatScreenSlots.chatBack))
                Text(other.value?.name.orEmpty(), Modifier.weight(1f), fontWeight = FontWeight.SemiBold)
                // The Box anchors the dropdown to the icon button.
                Box {
                    IconButton(onClick = { menuOpen.value = true }, content = slot(ChatScreenSlots.moreOptions))
                    DropdownMenu(menuOpen.value, { menuOpen.value = false }) {
                        @Suppress("UNCHECKED_CAST")
                        DropdownMenuItem(slot(ChatScreenSlots.viewProfile),
                            onClick = remember(nav, uid) { WalletActionRunner(nav, uid, profile, menuOpen, 2) as () -> Unit })
                        DropdownMenuItem({ BlockToggleLabel(blocked) },
                            onClick = remember(uid) { StateActionRunner(scope, menuOpen, context, uid, blocked) })
                    }
                }
            }
            val row = ChatMessageRowLambda(messages, profile, nav, true, selectedMessage, latestChat)
            // reverseLayout draws index 0 at the bottom, and the list opens scrolled to that end.
            LazyColumn(Modifier.weight(1f).fillMaxWidth(), reverseLayout = true, contentPadding = PaddingValues(12.dp)) {
                items(messages.size) { row.invoke(this, it) }
            }
            // Three states: true shows the input, false shows why messaging is closed, and null
            // (not yet known) shows nothing.
            when (canMessage.value) {
                true -> Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    OutlinedTextField(messageText.value, { messageText.value = it }, Modifier.weight(1f),
                        placeholder = slot(ChatScreenSlots.messagePlaceholder))
                    // Disabled while a send is in flight, so a second tap can't start another send
                    // before the flag clears.
                    TextButton(enabled = !sending.value,
                        onClick = remember(uid) { ChatActionLauncher(scope, messageText, sending, uid, context, other) }) { Text("Send") }
                }
                // For a supporters-only user with dmShowerMin 1500, the notice is the unlock line
                // with formatCount(1500). For any other refusal it names the user, or says "This
                // user" when the name is blank or the user is unknown.
                false -> NoticeText(
                    other.value?.takeIf { it.dmPrivacy == "supporters" }?.let { "💬 Chat unlocks at 🪙 ${formatCount(it.dmShowerMin)} showered" }
                        ?: "${other.value?.name.orEmpty().ifBlank { "This user" }} isn't accepting messages from you"
                )
                null -> {}
            }
        }
        // The dialog stays while a message is selected. Dismissing it or tapping Cancel clears the
        // selection, and confirm builds an UnsendButtonLambda and invokes it in place.
        selectedMessage.value?.let { msg ->
            AlertDialog(
                onDismissRequest = { selectedMessage.value = null },
                title = slot(ChatScreenSlots.unsendConfirm),
                text = slot(ChatScreenSlots.removedNotice),
                confirmButton = { UnsendButtonLambda(scope, chatId, msg, selectedMessage)() },
                dismissButton = { TextButton(onClick = { selectedMessage.value = null }, content = buttonSlot(ChatScreenSlots.cancelUnsendLabel)) },
            )
        }
    }

    /** A muted, centred line in place of the message input. */
    @JvmStatic
    @Composable
    fun NoticeText(text: String) {
        // Takes the full width and centres its text in that space.
        Text(text, Modifier.fillMaxWidth().padding(16.dp), color = TextMuted, fontSize = 13.sp, textAlign = TextAlign.Center)
    }
}

/** One message: its text, under a preview line of the reel it shares, if any. */
@Composable
fun MessageBubble(msg: ChatMessage, mine: Boolean) {
    // The outer padding spaces bubbles apart outside the clip. Clipping before the background
    // rounds the fill, and the inner padding sits inside the colour: accent for my messages, dark
    // grey for theirs.
    Column(
        Modifier.padding(vertical = 2.dp).clip(RoundedCornerShape(16.dp))
            .background(if (mine) Accent else Color.DarkGray).padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        // The reel preview is drawn only when the message carries a reel.
        msg.reel?.let { Text("▶ ${it.caption} · @${it.authorUsername}", color = Color.White, fontSize = 13.sp) }
        // Empty text is skipped, so a message that only shares a reel shows just the preview.
        if (msg.text.isNotEmpty()) Text(msg.text, color = Color.White)
    }
}
