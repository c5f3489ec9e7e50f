/*
 * The main screen's wallet tab. NavBarKt calls it without arguments, so it joins
 * app.wallet.walletScreen with what it can reach itself: the hosting MainActivity from LocalContext,
 * the signed-in user's profile from Repo, and for the wallet's Back a NavController that hands the
 * press to the activity's back dispatcher, where the main screen's NavHost pops its own stack.
 */
package app.nav

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import app.wallet.walletScreen
import com.valnolia.app.MainActivity
import com.valnolia.app.data.Repo

@Composable
fun WalletScreen() {
    val activity = LocalContext.current as MainActivity
    val uid = Repo.myUid ?: return
    val profile by remember(uid) { Repo.userFlow(uid) }.collectAsState(initial = null)
    val nav = remember(activity) { BackPressNavController(activity) }
    profile?.let { walletScreen(nav, it, activity) }
}

private class BackPressNavController(private val activity: ComponentActivity) : NavController(activity) {
    override fun popBackStack(): Boolean {
        activity.onBackPressedDispatcher.onBackPressed()
        return true
    }
}
