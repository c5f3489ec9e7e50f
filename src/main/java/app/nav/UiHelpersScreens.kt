/*
 * Two routes of the main screen joined to their screens in UiHelpers: upload (the new-reel screen)
 * and campaign/{id} (a campaign's stats). The main NavHost hands them a callback for leaving
 * instead of its NavController, so each screen gets a controller of its own, LeavingNavController,
 * on which going back, or navigating on to "feed" as a posted reel does, calls that callback.
 * UploadScreen gets no profile either: like UploadWorker, it reads the signed-in user's profile
 * from Repo, and shows nothing until it has arrived. Its "edit" (the cover's badge hint for users
 * not yet verified) shows the profile editor in its place; leaving the editor returns to it.
 */
package app.nav

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.createGraph
import app.ui.EditProfileScreen
import app.util.UiHelpers
import com.valnolia.app.MainActivity
import com.valnolia.app.data.Repo
import com.valnolia.app.data.UserProfile

@Composable
fun UploadScreen(onDone: () -> Unit) {
    val uid = Repo.myUid ?: return
    val profile by remember(uid) { Repo.userFlow(uid) }.collectAsState(initial = null)
    val nav = rememberLeavingNavController("upload", onDone)
    val entry by nav.currentBackStackEntryAsState()
    profile?.let {
        if (entry?.destination?.route == "edit") EditProfileScreen(it, LocalContext.current as MainActivity) { nav.popBackStack("upload", false) }
        else UiHelpers.newReelScreen(nav, it, currentComposer, 0)
    }
}

@Composable
fun CampaignDetailScreen(campaignId: String, profile: UserProfile, onBack: () -> Unit) {
    val nav = rememberLeavingNavController("campaign", onBack)
    UiHelpers.campaignStatsScreen(nav, campaignId, currentComposer, 0)
}

@Composable
private fun rememberLeavingNavController(route: String, onLeave: () -> Unit): NavHostController {
    val leave by rememberUpdatedState(onLeave)
    val context = LocalContext.current
    return remember(context) { LeavingNavController(context, route) { leave() } }
}

/** A controller whose graph is the screen's route, "feed" and "edit"; leaving the route, other than for "edit", calls [onLeave]. */
private class LeavingNavController(context: Context, route: String, private val onLeave: () -> Unit) : NavHostController(context) {
    init {
        navigatorProvider.addNavigator(ComposeNavigator())
        graph = createGraph(startDestination = route) {
            composable(route) {}
            composable("feed") {}
            composable("edit") {}
        }
        addOnDestinationChangedListener { _, destination, _ -> if (destination.route != route && destination.route != "edit") onLeave() }
    }

    override fun popBackStack(): Boolean {
        onLeave()
        return true
    }

    override fun navigateUp() = popBackStack()
}
