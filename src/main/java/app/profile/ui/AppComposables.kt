/*
 * The profile page and its count cell. ProfileScreen shows the profile of uid: the viewer's own
 * (uid equals profile.uid) straight from the given profile, another user's from its document. It
 * loads that user's reels once, follows the viewer's follow state for another user, and lays the
 * page out as a three-column grid filled by ProfileReelsGrid (header cell, then the reel tiles).
 * The file facade is AppComposablesKt, the name the Java pieces call. ReelPlayer is the composable
 * that app.reel2.ReelPlayerContent replays: its body is not in the tree, and nothing else calls it.
 */
package app.profile.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.profile.ProfileReelsGrid
import app.profile.loadReelsJob
import app.theme.WalletColors
import com.valnolia.app.data.Repo
import com.valnolia.app.data.UserProfile
import com.valnolia.app.data.formatCount
import kotlinx.coroutines.flow.flowOf

/**
 * What ReelPlayerContent replays, in its plainest form: [tag] in [modifier], a tap running [onClick]
 * and a long press [onLongClick]. The three flags and the float state it is handed are not read:
 * what they do is not in the tree.
 */
@Suppress("UNUSED_PARAMETER")
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ReelPlayer(tag: String, showBadge: Boolean, showTitle: Boolean, showCount: Boolean, progress: MutableFloatState,
               onClick: () -> Unit, modifier: Modifier, onLongClick: () -> Unit) {
    Box(modifier.combinedClickable(onLongClick = onLongClick, onClick = onClick), contentAlignment = Alignment.Center) { Text(tag) }
}

/** A count (formatted as 1.2K and so on) above its small label, as in the profile header. */
@Composable
fun FormatCountText(num: Long, label: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(formatCount(num), fontSize = 17.sp, fontWeight = FontWeight.Bold)
        Text(label, color = WalletColors.muted, fontSize = 12.sp)
    }
}

@Composable
fun ProfileScreen(nav: NavController, profile: UserProfile, uid: String) {
    val isOwnProfile = uid == profile.uid
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val shownFlow = remember(uid, profile) { if (isOwnProfile) flowOf(profile) else Repo.userFlow(uid) }
    val shown by shownFlow.collectAsState(if (isOwnProfile) profile else null)
    val following = remember(uid) { mutableStateOf(false) }
    if (!isOwnProfile) {
        LaunchedEffect(uid) { Repo.isFollowingFlow(uid).collect { following.value = it } }
    }
    // Set by the header's "book ad space" button; the booking dialog lives with the sponsor
    // screens.
    val booking = remember(uid) { mutableStateOf(false) }
    val reels = remember(uid) { mutableStateOf<List<Any?>>(emptyList()) }
    LaunchedEffect(uid) { loadReelsJob(uid, reels) }

    val shownProfile = shown
    if (shownProfile == null) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        return
    }
    val grid = ProfileReelsGrid(shownProfile, uid, isOwnProfile, nav, context, scope, following, booking, reels)
    LazyVerticalGrid(columns = GridCells.Fixed(3), modifier = Modifier.fillMaxSize()) { grid(this) }
}
