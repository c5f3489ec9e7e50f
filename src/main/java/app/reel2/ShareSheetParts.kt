/*
 * Pieces of the share sheet (ShareSheetContent) under the names it calls them by: ShareClickAction
 * is ReelActions (0 WhatsApp, 1 copy link, 2 save video, 3 more apps), ShareOption is the round
 * SheetActionRow tile, and SendToItems fills the "Send to" row with one tile per recipient
 * (ChatUserListItemLambda's tile form: tapping sends the reel to that user's chat). The row has no
 * search tile (app.reel.SearchShortcutItem): the route it opens, search/{reelId}, is registered
 * nowhere, so the navigator and onDismiss it would take go unused.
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
import com.valnolia.app.data.ChatUser
import com.valnolia.app.data.Reel
import kotlinx.coroutines.CoroutineScope

typealias ShareClickAction = ReelActions

@Composable
fun ShareOption(label: String, color: Color, icon: ImageVector? = null, letter: String? = null, onClick: () -> Unit) =
    SheetActionRow(label, color, icon, letter, onClick)

class SendToItems(
    navController: NavController,
    private val recipients: MutableState<List<ChatUser>>,
    private val scope: CoroutineScope,
    private val sentUserIds: SnapshotStateList<String>,
    private val pendingUserIds: SnapshotStateList<String>,
    private val context: Context,
    private val reel: Reel,
    onDismiss: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(list: LazyListScope) {
        val users = recipients.value
        val tile = ChatUserListItemLambda(users, sentUserIds, pendingUserIds, scope, reel, context)
        @Suppress("UNCHECKED_CAST")
        list.items(users.size, { users[it].uid }, itemContent = tile as @Composable LazyItemScope.(Int) -> Unit)
    }
}
