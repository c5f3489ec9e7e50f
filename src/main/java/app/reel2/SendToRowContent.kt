/*
 * Fills the share sheet's "Send to" row with one header item for the given reel (the search tile),
 * followed by one tile per recipient in the shared state list (ChatUserListItemLambda's tile
 * form). The header gets the click callback and the stored navigator. Each tile gets the sent and
 * sending id lists, the scope, the given reel and the context.
 */
package app.reel2

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.chat.ChatUserListItemLambda
import app.reel.SearchShortcutItem
import com.valnolia.app.data.ChatUser
import com.valnolia.app.data.Reel
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

class SendToRowContent(
  private val navController: NavHostController,
  private val recipients: MutableState<List<ChatUser>>,
  private val coroutineScope: CoroutineScope,
  private val sentUserIds: SnapshotStateList<String>,
  private val pendingUserIds: SnapshotStateList<String>,
  private val context: Context,
  private val reel: Reel,
  private val onDismiss: () -> Unit
) : (LazyListScope) -> Unit {
  override fun invoke(scope: LazyListScope) {
    scope.item {
      SearchShortcutItem(onDismiss, navController, reel)
    }
    // The list is read once, when the block runs. Rows reflect a later change only after the block
    // is run again.
    val items = recipients.value
    // Rows are keyed by user id, so ids must be unique within the list.
    scope.items(
        items.size,
        key = { index -> items[index].uid },
        itemContent = ChatUserListItemLambda(
            items,
            sentUserIds,
            pendingUserIds,
            coroutineScope,
            reel,
            context) as @Composable LazyItemScope.(Int) -> Unit)
  }
}
