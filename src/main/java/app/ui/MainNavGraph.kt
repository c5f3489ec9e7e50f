/*
 * Builds the app's navigation graph and supplies two lambda factories for the verification badge
 * flow. Invoking the class as a composable creates a NavHost that starts at "feed" and maps each
 * route to a screen, passing down the shared profile, controller and activity. verifiedCheckout
 * stores its callback in the shared pendingSubscriptionCallback before opening the Razorpay
 * subscription checkout, so a later result can reach it. Both factories return lambdas, so the
 * caller provides the callback or the switch value later.
 */
package app.ui

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.subscription.pendingSubscriptionCallback
import com.valnolia.app.MainActivity
import com.valnolia.app.data.Repo
import com.valnolia.app.data.UserProfile
import com.razorpay.Checkout
import org.json.JSONObject

class MainNavGraph {
    /**
     * The navigator, profile and activity PaddedContent builds the graph with (LibraryComposables.NavHost
     * draws it).
     */
    internal var host: Triple<NavHostController, UserProfile, MainActivity>? = null

    constructor()

    constructor(nav: NavController, me: UserProfile, activity: MainActivity) {
        host = Triple(nav as NavHostController, me, activity)
    }

    @Composable
    operator fun invoke(
        nav: NavHostController,
        me: UserProfile,
        activity: MainActivity
    ) =
        NavHost(
            navController = nav, startDestination = "feed"
        ) {
            composable("feed") { FeedScreen(me, nav) }
            composable("creators") { CreatorsScreen(me, nav) }
            composable("upload") { UploadScreen(me, nav) }
            // The wallet's callback sends the user to the profile route.
            composable("wallet") { WalletScreen(activity) { nav.navigate("me") } }
            composable("me") { Profile(me, nav) }
            composable(
                "user/{uid}",
                arguments = listOf(navArgument("uid") { })
            ) { b ->
                UserScreen(me, b.arg("uid") ?: return@composable, nav)
            }
            composable(
                "reel/{id}",
                arguments = listOf(navArgument("id") { })
            ) { b ->
                ReelDetailScreen(me, b.arg("id") ?: return@composable, nav)
            }
            // The inbox gets callbacks instead of the controller. Picking a conversation opens
            // chat/{id}, and back pops the stack.
            composable("inbox") {
                InboxScreen({ id -> nav.navigate("chat/$id") }, { nav.popBackStack() })
            }
            composable(
                "chat/{uid}",
                arguments = listOf(navArgument("uid") { })
            ) { b ->
                ChatScreen(
                    uid = b.arg("uid") ?: return@composable,
                    me = me,
                    onBack = { nav.popBackStack() },
                    onOpenReel = { id -> nav.navigate("reel/$id") })
            }
            // reel is nullable, so the route matches with or without it. Opening a chat pops
            // everything up to and including newchat, so pressing back from the chat skips the
            // picker.
            composable(
                "newchat?reel={reel}",
                arguments = listOf(navArgument("reel") { nullable = true })
            ) { b ->
                NewChatScreen(me = me, reel = b.arg("reel"),
                    onOpenChat = { uid -> nav.navigate("chat/$uid") { popUpTo("newchat") { inclusive = true } } },
                    onBack = { nav.popBackStack() })
            }
            // The edit screen returns by popping the stack when it is done.
            composable("edit") { EditProfileScreen(me, activity) { nav.popBackStack() } }
            composable("invite") { InviteScreen { nav.popBackStack() } }
            composable("sponsorships") { SponsorshipsScreen(me, nav) }
            composable(
                "sponsorstats/{id}",
                arguments = listOf(navArgument("id") { })
            ) { b ->
                SponsorStatsScreen(b.arg("id") ?: return@composable, nav)
            }
            // The routes the activity's navigation events open, and the share sheet's search tile
            // (the new message screen for sending that reel).
            composable("search/{reelId}") { b -> app.nav.ChatScreen("search", b.arg("reelId").orEmpty(), me) }
            composable("group/{id}") { b -> app.nav.GroupDetailScreen(b.arg("id").orEmpty(), me) { nav.navigateUp() } }
            composable("campaign/{id}") { b -> app.nav.CampaignDetailScreen(b.arg("id").orEmpty(), me) { nav.navigateUp() } }
            composable("chat/{type}/{id}") { b -> app.nav.ChatScreen(b.arg("type").orEmpty(), b.arg("id").orEmpty(), me) }
        }

    // Opens the Razorpay subscription checkout for the verification badge
    fun verifiedCheckout(
        activity: Activity,
        keyId: String,
        subscriptionId: String
    ): ((Boolean) -> Unit) -> Unit = { cb ->
        val phoneNumber = Repo.auth.currentUser?.phoneNumber
        pendingSubscriptionCallback = cb
        val checkout = Checkout()
        checkout.setKeyID(keyId)
        val options = JSONObject()
        options.put("name", "Acme Verified")
        options.put("description", "Verification badge • ₹29/month")
        options.put("subscription_id", subscriptionId)
        options.put("recurring", 1)
        options.put("theme", JSONObject().put("color", "#FF2D6F"))
        if (phoneNumber != null && !phoneNumber.isBlank()) {
            // The contact is prefilled only when the signed-in user has a non-blank phone number.
            // Otherwise the form opens without it.
            options.put("prefill", JSONObject().put("contact", phoneNumber))
        }
        checkout.open(activity, options)
    }

    // Turning the switch on for an unverified profile shows the verify dialog instead
    fun onVerifiedToggle(
        profile: UserProfile,
        showVerifyDialog: MutableState<Boolean>,
        verifiedState: MutableState<Boolean>
    ): (Boolean) -> Unit = { checked ->
        if (checked && !profile.isVerified) {
            // Switching on while the profile is unverified only opens the dialog, and
            // verifiedState is left unchanged.
            showVerifyDialog.value = true
        } else {
            // Turning the switch off, or on for a verified profile, writes the value directly
            // without the dialog.
            verifiedState.value = checked
        }
    }
}
