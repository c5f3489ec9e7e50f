/*
 * Navigates to the feed route when the current destination is anything else, including no
 * destination at all.
 */
package app.onboarding

import androidx.navigation.NavHostController

/** Switches to the "feed" route unless it is already the current one. */
class EnsureFeedRoute(private val navController: NavHostController) {
    fun ensure() {
        val current = navController.currentDestination
        if (current?.route != "feed") navController.navigate("feed") {
            // Popping up to feed with saved state and single-top keeps a single feed entry rather
            // than stacking a new copy; the popped tab's state stays saved for its return.
            this.popUpTo("feed") {
                saveState = true
            }
            this.launchSingleTop = true
        }
    }

}
