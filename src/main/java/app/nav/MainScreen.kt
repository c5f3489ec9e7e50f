/*
 * Gates the app behind phone verification and a loaded user profile, then hosts the main
 * navigation. showUserGate resolves a uid, collects that user's profile flow and hands only a
 * non-null profile to showMainScreen. showMainScreen owns one NavController, which the bottom bar,
 * the NavHost routes, the activity's navigation events and TourOverlay all share. Tab routes use
 * a save-and-restore back-stack pattern. Detail routes such as user/, group/, campaign/ and chat/
 * are pushed on top and hide the bottom bar.
 */
package app.nav

import app.auth.SignInScreen as PhoneVerificationGate
import app.ui.TourOverlay
import app.ui.TextInputAction
import app.ui.AppPalette
import app.ui.theme.AppBackground
import app.modifiers.routeModifier

import com.valnolia.app.MainActivity
import com.valnolia.app.data.Repo
import com.valnolia.app.data.UserProfile

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Campaign
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument

/**
 * Order sets both the bottom bar order and the index used for selection. Each route must match a
 * NavHost destination, and "feed" is also the start destination. The upload entry has an empty
 * label, so its item shows no text and has an empty content description.
 */
val tabs = listOf(
    Tab("feed", "Home", Icons.Filled.Home),
    Tab("creators", "Sponsor", Icons.Filled.Campaign),
    Tab("upload", "", ComposeIcons.uploadIcon()),
    Tab("wallet", "Wallet", Icons.Filled.AccountBalanceWallet),
    Tab("me", "Me", Icons.Filled.AccountCircle),
)

@Composable fun showUserGate(activity: MainActivity) {
    // Seeded from Repo.myUid at first composition; later sign-ins and sign-outs reach it through
    // the auth listener below.
    val verifiedUid = remember { mutableStateOf<String?>(Repo.myUid) }
    // Copies Repo.myUid in if the seed was null, then follows every auth change until the gate
    // leaves composition.
    DisposableEffect(Unit) {
        if (verifiedUid.value == null && Repo.myUid != null) verifiedUid.value = Repo.myUid
        @Suppress("UNCHECKED_CAST")
        TextInputAction(verifiedUid as MutableState<Any?>, 6)(this) as DisposableEffectResult
    }

    val uid = verifiedUid.value
    // With no uid, show the gate with false and render nothing else.
    if (uid == null) {
        PhoneVerificationGate(false)
        return
    }

    // Keyed on uid, so a different uid resets the loaded flag and builds a fresh flow.
    val gotProfile = remember(uid) { mutableStateOf(false) }
    val profileFlow = remember(uid) { Repo.userFlow(uid) }
    val onProfileLoaded = { gotProfile.value = true }
    // Latest profile from the flow; every emission marks the profile as loaded.
    val profileState = remember(profileFlow) { mutableStateOf<UserProfile?>(null) }
    // Collection restarts only when the flow instance changes, that is when uid changes, and it is
    // cancelled when this composable leaves.
    LaunchedEffect(profileFlow) {
        profileFlow.collect { p ->
            profileState.value = p
            onProfileLoaded()
        }
    }

    // Until the first emission a full-screen spinner is shown, so "not loaded yet" is never
    // confused with a null profile.
    if (!gotProfile.value) {
        Box(Modifier.fillMaxSize().background(AppBackground), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        return
    }
    // The flow emitted null, meaning no profile exists for this uid, so the gate is shown with
    // true.
    if (profileState.value == null) { PhoneVerificationGate(true); return }

    // Reached only after a non-null profile arrived and runs once per uid; the spinner and gate
    // paths return before it.
    LaunchedEffect(uid) { activity.loadProfile() }

    // Non-null is guaranteed by the returns above.
    val profile = profileState.value!!
    showMainScreen(activity, profile)
}

/**
 * The user's own uid goes to the me tab instead of user/{uid}: with me.uid "a", uid "a" navigates
 * to "me" and uid "b" to "user/b". No options are set, so each call pushes a new entry.
 */
fun NavController.navigateToUser(uid: String, me: UserProfile) {
    val route = if (uid.equals(me.uid)) "me" else "user/$uid"
    navigate(route)
}

@Composable fun showMainScreen(activity: MainActivity, profile: UserProfile) {
    val nav = rememberNavController()
    // Each new value published by the activity drives one navigation below.
    val navEvents by activity.navEvents.collectAsState()

    // Keyed on the value, so it reruns only when the collected value differs from the previous
    // one, and an equal event published twice in a row navigates once. Tab events reuse the
    // bottom-bar options, user, group and campaign are pushed with launchSingleTop, and chat also
    // restores state.
    LaunchedEffect(navEvents) {
        val evt = navEvents.toNavEvent(activity) ?: return@LaunchedEffect
        when (evt) {
            NavEvent.GoToFeed -> nav.navigate("feed") { launchSingleTop = true; restoreState = true; popUpTo(nav.graph.findStartDestination().id) { saveState = true } }
            NavEvent.GoToCreators -> nav.navigate("creators") { launchSingleTop = true; restoreState = true; popUpTo(nav.graph.findStartDestination().id) { saveState = true } }
            NavEvent.GoToUpload -> nav.navigate("upload") { launchSingleTop = true; restoreState = true; popUpTo(nav.graph.findStartDestination().id) { saveState = true } }
            NavEvent.GoToWallet -> nav.navigate("wallet") { launchSingleTop = true; restoreState = true; popUpTo(nav.graph.findStartDestination().id) { saveState = true } }
            NavEvent.GoToMe -> nav.navigate("me") { launchSingleTop = true; restoreState = true; popUpTo(nav.graph.findStartDestination().id) { saveState = true } }
            is NavEvent.GoToUser -> nav.navigate("user/${evt.uid}") { launchSingleTop = true }
            is NavEvent.GoToGroup -> nav.navigate("group/${evt.id}") { launchSingleTop = true }
            is NavEvent.GoToCampaign -> nav.navigate("campaign/${evt.id}") { launchSingleTop = true }
            is NavEvent.OpenChat -> nav.navigate("chat/${evt.type}/${evt.id}") { launchSingleTop = true; restoreState = true }
        }
    }

    // Observed as state so the bar and its selection recompose on every navigation.
    val backStack by nav.currentBackStackEntryAsState()
    // For argument routes this is the pattern, for example "user/{uid}", not the filled-in path,
    // so it never matches a tab.
    val currentRoute = backStack?.destination?.route
    // The bottom bar is only shown on the top-level tab routes.
    val showBottomBar = tabs.map { it.route }.contains(currentRoute)

    // The Box lets TourOverlay be drawn over the whole Scaffold, including the bottom bar.
    Box(Modifier.fillMaxSize()) {
        Scaffold(
            bottomBar = {
                if (showBottomBar) {
                    NavigationBar(containerColor = AppPalette.Surface) {
                        tabs.forEachIndexed { index, tab ->
                            val selected = tabs.mapIndexed { i, _ -> i }.lastOrNull { tabs[it].route == currentRoute } == index
                            // selected is true only for the tab whose route equals currentRoute.
                            // With "wallet" the last matching index is 3, so only item 3 is
                            // selected. With a null route lastOrNull gives null and nothing is
                            // selected.
                            NavigationBarItem(
                                selected = selected,
                                onClick = {
                                    nav.navigate(tab.route) {
                                        // Reselecting the current tab does not stack a duplicate
                                        // entry.
                                        launchSingleTop = true
                                        restoreState = true
                                        // Popping to the start destination leaves at most one tab
                                        // above feed. The stack of the tab being left is saved so
                                        // restoreState can bring it back on return.
                                        popUpTo(nav.graph.findStartDestination().id) { saveState = true }
                                    }
                                },
                                // Each tab is a spotlight target of the app tour.
                                modifier = routeModifier(tab.route, true),
                                icon = { TabItemContent(1, tab) },
                                label = { TabItemContent(0, tab) },
                            )
                        }
                    }
                }
            },
            containerColor = AppBackground,
        ) { padding -> PaddedContent(showBottomBar, nav, profile, activity, padding) }
        // Given the same controller, so its navigation shares this back stack.
        TourOverlay(nav)
    }
}
