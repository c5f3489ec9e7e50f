/*
 * Chooses between two screens that also need the MainActivity. Index 0 opens the wallet screen,
 * and every other index opens the profile editor.
 */
package app.nav

import androidx.compose.runtime.Composable
import app.wallet.walletScreen
import com.valnolia.app.MainActivity
import com.valnolia.app.data.UserProfile
import androidx.navigation.NavHostController
import app.profile.ui.EditProfileScreen

@Composable
public fun RouteContent(routeIndex: Int, navController: NavHostController, profile: UserProfile, activity: MainActivity) {
    when (routeIndex) {
        0 -> walletScreen(navController, profile, activity)
        else -> EditProfileScreen(navController, profile, activity)
    }
}
