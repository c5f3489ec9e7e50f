/*
 * Maps a route index to the screen composable for that destination. Every screen gets the same
 * NavHostController and profile, and some also read a string argument from the back-stack entry.
 * Indices 0 through 9 each pick a fixed screen. Any other index falls through to the reel screen,
 * which needs an "id" argument.
 */
package app.nav

import androidx.compose.runtime.Composable
import app.chat.MessagingUi
import app.invite.InviteScreens
import app.ui.SponsorshipsScreen
import app.profile.ui.ProfileScreen
import app.reel2.ReelComponents
import app.ui.CreatorsScreen
import app.util.UiHelpers
import com.valnolia.app.data.UserProfile
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

@Composable
fun NavComposables(routeIndex: Int, navController: NavHostController, profile: UserProfile, entry: NavBackStackEntry) {
    when (routeIndex) {
        // Index 9 shows the profile for the uid in the route arguments. The !! throws if that
        // argument is missing.
        9 -> ProfileScreen(
            navController,
            profile,
            entry.arguments?.getString("uid")!!
        )
        // Index 8 reuses the profile screen with the given profile's own uid, so it needs no route
        // argument.
        8 -> ProfileScreen(navController, profile, profile.uid)
        7 -> UiHelpers.showReelUploadScreen(navController, profile)
        6 -> CreatorsScreen(navController, profile)
        5 -> ReelComponents.ProfileReelsTab(navController, profile)
        4 -> SponsorshipsScreen(profile, navController)
        3 -> InviteScreens.InviteScreen(navController, profile)
        // The reel argument is optional here and is passed on as null when it is absent.
        2 -> MessagingUi.NewMessageScreen(
            navController,
            profile,
            entry.arguments?.getString("reel")
        )
        // The chat screen needs a uid argument and throws if it is absent.
        1 -> MessagingUi.ChatScreen(
            navController,
            profile,
            entry.arguments?.getString("uid")!!
        )
        0 -> MessagingUi.MessagesListScreen(navController, profile)
        else -> ReelComponents.ReelScreen(navController, profile, entry.arguments?.getString("id")!!)
    }
}
