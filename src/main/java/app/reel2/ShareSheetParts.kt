/*
 * Pieces of the share sheet (ShareSheetContent) under the names it calls them by: ShareClickAction
 * is ReelActions (0 WhatsApp, 1 copy link, 2 save video, 3 more apps), ShareOption is the round
 * SheetActionRow tile, and SendToItems fills the "Send to" row: the search tile
 * (app.reel.SearchShortcutItem, which closes the sheet and opens search/{reelId}, the new message
 * screen for the reel), then one tile per recipient (ChatUserListItemLambda's tile form: tapping
 * sends the reel to that user's chat).
 */
package app.reel2

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.navigation.NavController
import app.chat.ChatUserListItemLambda
import app.reel.SearchShortcutItem
import com.valnolia.app.data.ChatUser
import com.valnolia.app.data.Reel
import kotlinx.coroutines.CoroutineScope

typealias ShareClickAction = ReelActions

@Composable
fun ShareOption(label: String, color: Color, icon: ImageVector? = null, letter: String? = null, onClick: () -> Unit) =
    SheetActionRow(label, color, icon, letter, onClick)

class SendToItems(
    private val navController: NavController,
    private val recipients: MutableState<List<ChatUser>>,
    private val scope: CoroutineScope,
    private val sentUserIds: SnapshotStateList<String>,
    private val pendingUserIds: SnapshotStateList<String>,
    private val context: Context,
    private val reel: Reel,
    private val onDismiss: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(list: LazyListScope) {
        list.item { SearchShortcutItem(onDismiss, navController, reel) }
        val users = recipients.value
        val tile = ChatUserListItemLambda(users, sentUserIds, pendingUserIds, scope, reel, context)
        @Suppress("UNCHECKED_CAST")
        list.items(users.size, { users[it].uid }, itemContent = tile as @Composable LazyItemScope.(Int) -> Unit)
    }
}
