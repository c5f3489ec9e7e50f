/*
 * The screens the main graph (MainNavGraph) names, as its routes call them. Those given the navigator show
 * the app's screen on it, so what they navigate to is the graph's own routes; those given callbacks
 * instead host the screen as the app's single-route screens do, with a navigator of their own, and
 * the signed-in user's profile from Repo where they are not handed one.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.invite.InviteScreens
import app.nav.navigateToUser
import app.nav.rememberLeavingNavController
import app.profile.ui.ProfileScreen
import app.reel2.ReelComponents
import app.util.UiHelpers
import com.valnolia.app.MainActivity
import com.valnolia.app.data.Repo
import com.valnolia.app.data.UserProfile

/** A route's string argument. */
internal fun NavBackStackEntry.arg(key: String): String? = arguments?.getString(key)

@Composable
fun FeedScreen(me: UserProfile, nav: NavHostController) = ReelComponents.ProfileReelsTab(nav, me)

@Composable
fun CreatorsScreen(me: UserProfile, nav: NavHostController) =
    app.nav.CreatorsScreen(
        profile = me,
        onOpenCampaign = { id -> nav.navigate("campaign/$id") { launchSingleTop = true } },
        onNavigateToGroup = { id -> nav.navigate("group/$id") { launchSingleTop = true } },
        onAuthorTap = { uid -> nav.navigateToUser(uid, me) },
    )

@Composable
fun UploadScreen(me: UserProfile, nav: NavHostController) = UiHelpers.showReelUploadScreen(nav, me)

@Suppress("UNUSED_PARAMETER")
@Composable
fun WalletScreen(activity: MainActivity, onProfile: () -> Unit) = app.nav.WalletScreen()

@Composable
fun Profile(me: UserProfile, nav: NavHostController) = ProfileScreen(nav, me, me.uid)

@Composable
fun UserScreen(me: UserProfile, uid: String, nav: NavHostController) = ProfileScreen(nav, me, uid)

@Composable
fun ReelDetailScreen(me: UserProfile, id: String, nav: NavHostController) = ReelComponents.ReelScreen(nav, me, id)

@Suppress("UNUSED_PARAMETER")
@Composable
fun InboxScreen(onOpenChat: (String) -> Unit, onBack: () -> Unit) = signedIn { app.nav.ChatScreen("inbox", "inbox", it) }

@Suppress("UNUSED_PARAMETER")
@Composable
fun ChatScreen(uid: String, me: UserProfile, onBack: () -> Unit, onOpenReel: (String) -> Unit) = app.nav.ChatScreen("direct", uid, me)

@Suppress("UNUSED_PARAMETER")
@Composable
fun NewChatScreen(me: UserProfile, reel: String?, onOpenChat: (String) -> Unit, onBack: () -> Unit) =
    app.nav.ChatScreen(if (reel == null) "newchat" else "search", reel.orEmpty(), me)

@Composable
fun InviteScreen(onBack: () -> Unit) = signedIn { InviteScreens.InviteScreen(rememberLeavingNavController("invite", onBack), it) }

@Composable
fun SponsorStatsScreen(id: String, nav: NavHostController) = signedIn { app.nav.CampaignDetailScreen(id, it) { nav.popBackStack() } }

/** [content] once the signed-in user's profile has arrived. */
@Composable
private fun signedIn(content: @Composable (UserProfile) -> Unit) {
    val uid = Repo.myUid ?: return
    val profile by remember(uid) { Repo.userFlow(uid) }.collectAsState(initial = null)
    profile?.let { content(it) }
}
