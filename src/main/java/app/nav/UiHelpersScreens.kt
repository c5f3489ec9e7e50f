/*
 * The campaign/{id} route (a campaign's stats) joined to its screen in UiHelpers. Its callers hand
 * it a callback for leaving instead of a NavController, so the screen gets a controller of its own,
 * LeavingNavController, on which going back calls that callback (the invite route's screen uses it
 * likewise).
 */
package app.nav

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import app.util.UiHelpers
import com.valnolia.app.data.UserProfile

@Composable
fun CampaignDetailScreen(campaignId: String, profile: UserProfile, onBack: () -> Unit) {
    val nav = rememberLeavingNavController("campaign", onBack)
    UiHelpers.campaignStatsScreen(nav, campaignId, currentComposer, 0)
}

@Composable
internal fun rememberLeavingNavController(route: String, onLeave: () -> Unit): NavHostController {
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
