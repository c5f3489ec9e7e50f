/*
 * The main screen's wallet tab. The main graph calls it without arguments, so it joins
 * app.wallet.walletScreen with what it can reach itself: the hosting MainActivity from LocalContext
 * and the signed-in user's profile from Repo. A small NavHost of its own holds the wallet and the
 * routes its pieces navigate to: the sponsorships screen (the header's "Sponsorships" link) and a
 * campaign's stats. The wallet's Back pops the wallet itself; the tab then hands the press to the
 * activity's back dispatcher, where the main screen's NavHost pops its own stack.
 */
package app.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.ui.SponsorshipsScreen
import app.wallet.walletScreen
import com.valnolia.app.MainActivity
import com.valnolia.app.data.Repo

@Composable
fun WalletScreen() {
    val activity = LocalContext.current as MainActivity
    val uid = Repo.myUid ?: return
    val profile by remember(uid) { Repo.userFlow(uid) }.collectAsState(initial = null)
    val me = profile ?: return
    val nav = rememberNavController()
    val stack by nav.currentBackStack.collectAsState()
    NavHost(nav, startDestination = "wallet") {
        composable("wallet") { walletScreen(nav, me, activity) }
        composable("sponsorships") { SponsorshipsScreen(me, nav) }
        composable("sponsorstats/{id}") { CampaignDetailScreen(it.arguments?.getString("id").orEmpty(), me) { nav.popBackStack() } }
    }
    // The wallet was popped (its Back): leave the tab.
    val shown = remember { mutableStateOf(false) }
    LaunchedEffect(stack.isEmpty()) { if (stack.isNotEmpty()) shown.value = true else if (shown.value) activity.onBackPressedDispatcher.onBackPressed() }
}
