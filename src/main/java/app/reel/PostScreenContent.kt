/*
 * Small composables for pieces of the post and comment screens: the post button's label, a "view
 * replies" row, a search shortcut tile and an SMS invite label. The button label shows one state
 * in priority order: uploading, then processing, then duplicate. Click lambdas are wrapped in
 * remember so the same instance survives recompositions while their keys stay unchanged.
 */
package app.reel

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.theme.MutedText
import com.valnolia.app.data.Comment
import com.valnolia.app.data.Reel

@Composable
fun RowScope.PostReelButtonContent(
    isUploading: MutableState<Boolean>,
    isProcessing: MutableState<Boolean>,
    isDuplicate: MutableState<Boolean>
) {
    // Uploading wins when both flags are true, so the button shows "Preparing…". The duplicate
    // label appears only when neither busy flag is set.
    if (isUploading.value) {
        CircularProgressIndicator(Modifier.width(20.dp).height(20.dp), color = Color.White, strokeWidth = 2.dp)
        Spacer(Modifier.width(8.dp))
        Text("Preparing…")
    } else if (isProcessing.value) {
        CircularProgressIndicator(Modifier.width(20.dp).height(20.dp), color = Color.White, strokeWidth = 2.dp)
        Spacer(Modifier.width(8.dp))
        Text("Checking video…")
    } else {
        Text(if (isDuplicate.value) "Duplicate video" else "Post reel")
    }
}

@Composable
fun LazyItemScope.ViewRepliesItem(
    replies: List<Comment>,
    comment: Comment,
    expandedComments: SnapshotStateList<Comment>
) {
    // Keyed on the comment so the lambda is rebuilt when this item shows a different comment. Each
    // tap appends the comment to expandedComments again, with no check for an existing entry.
    val onViewReplies = remember<() -> Unit>(comment) { { expandedComments.add(comment) } }
    Text(
        "—— View ${replies.size} ${if (replies.size == 1) "reply" else "replies"}",
        modifier = Modifier.padding(start = 44.dp, top = 2.dp, bottom = 6.dp).clickable(onClick = onViewReplies),
        color = MutedText,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold
    )
}

@Composable
fun LazyItemScope.SearchShortcutItem(onDismiss: () -> Unit, navController: NavController, reel: Reel) {
    val onSearch = remember(onDismiss, navController, reel) {
        {
            // The dismiss runs before navigating, so the enclosing surface closes first. The route
            // carries the reel's id.
            onDismiss()
            navController.navigate("search/${reel.id}")
        }
    }
    Column(
        modifier = Modifier.width(62.dp).clickable(onClick = onSearch),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            Modifier.size(54.dp).clip(CircleShape).background(Color(0xFF3A3A48)),
            contentAlignment = Alignment.Center
        ) {
            Icon(Icons.Default.Search, "Search", tint = Color.White)
        }
        Spacer(Modifier.height(6.dp))
        Text("Search", fontSize = 12.sp)
    }
}

@Composable
fun RowScope.InviteBySmsButtonContent(groups: ArrayList<*>, smsGroupTarget: MutableState<Int>, newContacts: ArrayList<String>) {
    Text(
        if (groups.size <= 1) "Invite ${newContacts.size} friends by SMS"
        else "Invite group ${smsGroupTarget.value + 1} of ${groups.size} by SMS"
    )
}
