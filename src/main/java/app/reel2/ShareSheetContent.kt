/*
 * Builds the body of a reel's share sheet: a "Send to" row of chat recipients, a row of five fixed
 * share targets, and a watermark note. The caller owns all the state (recipient list, sent and
 * pending id lists, coroutine scope). The function only hands that state to the action objects it
 * creates, so the lists that send actions update are the same ones that drive the recipient row.
 * Each handler is kept with remember, keyed on what it captures, so it is rebuilt only when one of
 * those inputs changes.
 */
package app.reel2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.reel2.ShareClickAction.Companion.COPY_LINK
import app.reel2.ShareClickAction.Companion.MORE_APPS
import app.reel2.ShareClickAction.Companion.SAVE_VIDEO
import app.reel2.ShareClickAction.Companion.WHATSAPP
import app.ui.actions.ReportClickAction
import app.ui.theme.Muted
import com.valnolia.app.data.ChatUser
import com.valnolia.app.data.Reel
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController

@Composable
fun ColumnScope.ShareSheetContent(
    navController: NavController,
    recipients: MutableState<List<ChatUser>>,
    scope: CoroutineScope,
    sentUserIds: SnapshotStateList<String>,
    pendingUserIds: SnapshotStateList<String>,
    context: Context,
    reel: Reel,
    onDismiss: () -> Unit,
) {
    // navigationBarsPadding on top of the 16dp padding keeps the note and bottom spacer clear of
    // the system navigation bar.
    Column(
        Modifier
            .padding(16.dp)
            .navigationBarsPadding()
    ) {
        Text(
            "Send to",
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Spacer(Modifier.height(12.dp))
        // recipients, sentUserIds and pendingUserIds are not remember keys. A different state
        // object passed later would not reach the cached SendToRowContent; only a change to onDismiss,
        // navController, reel, scope or context rebuilds it.
        val sendToItems = remember(onDismiss, navController, reel, scope, context) {
            SendToRowContent(navController as NavHostController, recipients, scope, sentUserIds, pendingUserIds, context, reel, onDismiss)
        }
        // SendToRowContent is passed as the LazyRow content, so it acts as the row's list-building
        // block, with its items spaced 14dp apart.
        LazyRow(horizontalArrangement = Arrangement.spacedBy(14.dp), content = sendToItems)
        Spacer(Modifier.height(18.dp))
        Text(
            "Share to",
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Spacer(Modifier.height(12.dp))
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // These four ShareClickAction instances differ only in the action code, each paired
            // with the option shown beside it.
            val whatsAppClick = remember(context, reel, onDismiss) { ShareClickAction(context, reel, onDismiss, WHATSAPP) }
            ShareOption("WhatsApp", Color(0xFF25D366), letter = "W", onClick = whatsAppClick)
            val copyLinkClick = remember(context, reel, onDismiss) { ShareClickAction(context, reel, onDismiss, COPY_LINK) }
            ShareOption("Copy link", Color(0xFF3A3A48), Icons.Filled.ContentCopy, onClick = copyLinkClick)
            val saveVideoClick = remember(context, reel, onDismiss) { ShareClickAction(context, reel, onDismiss, SAVE_VIDEO) }
            ShareOption("Save video", Color(0xFF3A3A48), Icons.Filled.Download, onClick = saveVideoClick)
            val moreAppsClick = remember(context, reel, onDismiss) { ShareClickAction(context, reel, onDismiss, MORE_APPS) }
            ShareOption("More apps", Color(0xFF3A3A48), Icons.Filled.Share, onClick = moreAppsClick)
            // Report takes its arguments in a different order from the share actions and also
            // receives the coroutine scope, so scope is one of its remember keys.
            val reportClick = remember(scope, reel, context, onDismiss) { ReportClickAction(scope, onDismiss, context, reel) }
            ShareOption("Report", Color(0xFF5A2A2A), Icons.Filled.Flag, onClick = reportClick)
        }
        Spacer(Modifier.height(8.dp))
        // A blank username, whether empty or only whitespace, is shown as @creator; for example ""
        // gives "@creator" and "ana" gives "@ana".
        val authorUsername = reel.authorUsername
        Text(
            "Saved and shared videos carry the Clipnest watermark with @${if (authorUsername.isBlank()) "creator" else authorUsername}.",
            color = Muted,
            fontSize = 12.sp,
        )
        Spacer(Modifier.height(16.dp))
    }
}
