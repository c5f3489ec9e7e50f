/*
 * The creators (Sponsor) tab as the main screen calls it: hosts app.ui.CreatorsScreen on a
 * navigation controller of its own. The creators list opens a creator's page on profile/{uid},
 * which this graph registers as a hand-off: it pops itself and passes the uid to onAuthorTap. The
 * list's Back, with nothing below it here, goes back as the system back does (out of the tab).
 * Nothing in the creators list or sponsor dialog opens a campaign or a group, so onOpenCampaign
 * and onNavigateToGroup have no caller here.
 */
package app.nav

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.valnolia.app.data.UserProfile

@Composable
fun CreatorsScreen(
    profile: UserProfile,
    onOpenCampaign: (String) -> Unit,
    onNavigateToGroup: (String) -> Unit,
    onAuthorTap: (String) -> Unit,
) {
    val context = LocalContext.current
    val back = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val nav = remember {
        object : NavHostController(context) {
            override fun navigateUp(): Boolean {
                if (super.navigateUp()) return true
                back?.onBackPressed()
                return true
            }
        }.apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            navigatorProvider.addNavigator(DialogNavigator())
        }
    }
    NavHost(navController = nav, startDestination = "creators") {
        composable("creators") { app.ui.CreatorsScreen(nav, profile) }
        composable("profile/{uid}") { entry ->
            // Popped first, so coming back to this tab shows the list again.
            LaunchedEffect(Unit) {
                nav.popBackStack()
                onAuthorTap(entry.arguments?.getString("uid").orEmpty())
            }
        }
    }
}
