/*
 * The main screen's start destination: reels in a vertical pager under two tabs, For You (tab 0)
 * and Following (tab 1). Each tab keeps its own list, pager and loading flag; a tab's first page
 * loads while its list is empty, the next one near its end, and the two videos after the one in
 * view are prefetched. A tap on a reel's author goes to onAuthorTap.
 */
package app.nav

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.createGraph
import app.reel2.EmptyReelsLoader
import app.reel2.ReelComponents
import app.reel2.ReelList
import app.reel2.ReelPageContent
import app.reel2.collectFlow
import com.valnolia.app.MainActivity
import com.valnolia.app.data.Repo

@Composable
fun FeedScreen(currentUserId: String, onOpenReel: (Any?, String) -> Unit, onAuthorTap: (String) -> Unit) {
    val context = LocalContext.current
    val profile = remember(currentUserId) { Repo.userFlow(currentUserId) }.collectAsState(null).value
    val tab = remember { mutableIntStateOf(0) }
    val lists = remember { listOf(ReelList(), ReelList()) }
    val loadings = remember { listOf(mutableStateOf(false), mutableStateOf(false)) }
    val pagers = listOf(rememberPagerState { lists[0].reels.size }, rememberPagerState { lists[1].reels.size })
    val showControls = remember { mutableStateOf(false) }
    // The reel pages take a controller; the shower sheet sends a user short of credits to
    // "wallet", which is the main screen's wallet tab, opens a supporter's or a commenter's profile
    // ("user/{uid}", "me" for mine) through onAuthorTap, then comes back to "feed", and sends the
    // share sheet's search tile to "search/<reel id>", the main screen's new message screen for that reel.
    val nav = rememberNavController()
    val authorTap by rememberUpdatedState(onAuthorTap)
    remember(nav) {
        nav.graph = nav.createGraph("feed") {
            composable("feed") {}; composable("wallet") {}; composable("user/{uid}") {}; composable("me") {}; composable("search/{reelId}") {}
        }
        nav.addOnDestinationChangedListener { _, destination, args ->
            if (destination.route == "wallet") (context as MainActivity).navEvents.value = NavEvent.GoToWallet
            if (destination.route == "user/{uid}" || destination.route == "me") { authorTap(args?.getString("uid") ?: currentUserId); nav.popBackStack() }
            if (destination.route == "search/{reelId}") {
                (context as MainActivity).navEvents.value = NavEvent.OpenChat("search", args?.getString("reelId").orEmpty())
            }
        }
    }
    val list = lists[tab.intValue]
    val pager = pagers[tab.intValue]
    val loading = loadings[tab.intValue]
    LaunchedEffect(list) { EmptyReelsLoader(list, tab, loading)(this) }
    LaunchedEffect(list) { collectFlow(pager, context, list, tab, loading) }
    CompositionLocalProvider(ReelComponents.LocalAuthorTap provides onAuthorTap) {
        Box(Modifier.fillMaxSize().background(Color.Black)) {
            if (profile != null) {
                val page = remember(list, profile) { ReelPageContent(list, pager, profile, nav, lists[0], lists[1], showControls) }
                VerticalPager(state = pager) { index -> page(this, index) }
            }
            Row(Modifier.align(Alignment.TopCenter).padding(top = 8.dp)) {
                listOf("For You", "Following").forEachIndexed { i, label ->
                    Text(label, color = if (tab.intValue == i) Color.White else Color.Gray,
                        modifier = Modifier.clickable { tab.intValue = i }.padding(12.dp))
                }
            }
            if (list.reels.isEmpty() && loading.value) CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}
