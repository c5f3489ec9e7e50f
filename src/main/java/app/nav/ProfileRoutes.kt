/*
 * The two profile destinations of the main screen: the "me" tab (MeMlmScreen) and another user's
 * profile (UserProfileScreen). Both show app.profile.ui.ProfileScreen, whose pieces navigate by
 * route on a NavController ("chat/<uid>", "reel/<id>", "edit", back by popping). Each screen
 * hosts a small NavHost of its own for those routes, which hands each route to the callback the
 * main screen gave for it and returns to the profile (the me tab's also holds the profile
 * editor); the back arrow, which pops the profile itself, calls onBack.
 */
package app.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.invite.InviteScreens
import app.profile.ui.EditProfileScreen
import app.profile.ui.ProfileScreen
import app.ui.SponsorshipsScreen
import com.valnolia.app.MainActivity
import com.valnolia.app.data.Reel
import com.valnolia.app.data.Repo
import com.valnolia.app.data.UserProfile

@Composable
fun MeMlmScreen(myProfile: UserProfile, onAuthorTap: (String) -> Unit, onOpenChat: (String, String) -> Unit) {
    val context = LocalContext.current
    ProfileRoutes(myProfile, myProfile.uid, onBack = {}) { nav ->
        // "Edit profile" and the badge prompt open the profile editor (its settings: replay
        // tour, log out, delete account); replaying the tour opens "feed", which the main
        // screen shows while the tour runs, so this stack just returns to the profile.
        composable("edit") { EditProfileScreen(nav, myProfile, LocalContext.current as MainActivity) }
        composable("invite") { InviteScreens.InviteScreen(nav, myProfile) }
        composable("feed") { LaunchedEffect(Unit) { nav.popBackStack("profile", false) } }
        composable("sponsorships") { SponsorshipsScreen(myProfile, nav) }
        composable("sponsorstats/{id}") { CampaignDetailScreen(it.arguments?.getString("id").orEmpty(), myProfile) { nav.popBackStack() } }
        // A reel of my grid opens over the app, as another user's reels do.
        forward("reel/{id}", nav) { args -> (context as MainActivity).openFeed(args.getString("id").orEmpty()) }
        // My messages open on the main screen's chat route.
        forward("inbox", nav) { onOpenChat("inbox", "inbox") }
    }
}

@Composable
fun UserProfileScreen(
    viewedUid: String,
    currentProfile: UserProfile,
    onBack: () -> Unit,
    onOpenReel: (Reel) -> Unit,
    onOpenCampaign: (String) -> Unit,
    onOpenGroupChat: (String) -> Unit,
    onOpenDirect: (String) -> Unit,
) {
    ProfileRoutes(currentProfile, viewedUid, onBack) {
        forward("chat/{uid}", it) { args -> onOpenDirect(args.getString("uid").orEmpty()) }
        forward("reel/{id}", it) { args -> Repo.getReel(args.getString("id").orEmpty())?.let(onOpenReel) }
    }
}

@Composable
private fun ProfileRoutes(
    profile: UserProfile,
    uid: String,
    onBack: () -> Unit,
    routes: NavGraphBuilder.(NavHostController) -> Unit,
) {
    val nav = rememberNavController()
    val stack by nav.currentBackStack.collectAsState()
    val shown = remember { mutableStateOf(false) }
    NavHost(nav, startDestination = "profile") {
        composable("profile") { ProfileScreen(nav, profile, uid) }
        routes(nav)
    }
    // The profile was popped (its back arrow): leave this destination.
    LaunchedEffect(stack.isEmpty()) { if (stack.isNotEmpty()) shown.value = true else if (shown.value) onBack() }
}

/** A route that runs [open] with its arguments once, then returns to the profile below it. */
private fun NavGraphBuilder.forward(route: String, nav: NavHostController, open: suspend (android.os.Bundle) -> Unit) {
    composable(route) { e ->
        LaunchedEffect(e) {
            nav.popBackStack()
            open(e.arguments ?: android.os.Bundle())
        }
    }
}
