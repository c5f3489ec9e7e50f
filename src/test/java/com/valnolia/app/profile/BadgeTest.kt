/*
 * The verified badge and sponsor links in the profile editor, opened from the me tab in
 * MainActivity: the badge's payment (the badge card's "Get verified" and the ad-space dialog's
 * Subscribe) opens the checkout and ends unpaid even when the checkout reports a payment (only
 * this test reports one); 29 credits buy it, and a wallet short of them is refused; sponsor links
 * are https only, at most five, and saved with the profile.
 */
package com.valnolia.app.profile

import com.valnolia.app.openRoute
import androidx.activity.compose.setContent
import app.billing.pendingCallback
import com.google.firebase.Firebase
import com.google.firebase.Timestamp
import com.google.firebase.firestore.firestore
import com.valnolia.app.Activities
import com.valnolia.app.MainActivity
import com.valnolia.app.Screen
import com.valnolia.app.clickOf
import com.valnolia.app.latestWindow
import com.valnolia.app.data.Repo
import com.valnolia.app.data.SponsorLink
import com.valnolia.app.data.UserProfile
import com.valnolia.app.signUp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BadgeTest {
    @get:Rule val activities = Activities()

    private lateinit var activity: MainActivity

    @Before
    fun signedOut() {
        Repo.auth.signOut()
        pendingCallback = null
    }

    private fun user(uid: String) = runBlocking { Repo.getUser(uid)!! }

    /** The me tab of [profile], with the profile editor opened from it. */
    @Suppress("UNUSED_PARAMETER")
    private fun editor(profile: UserProfile): Screen {
        val (started, screen) = activities.openRoute("me")
        activity = started
        waitFor(screen) { "Edit profile" in screen.texts() }
        return screen.also { it.click("Edit profile") }
    }

    private fun waitFor(screen: Screen, done: () -> Boolean) {
        repeat(200) { screen.idle(); if (done()) return; Thread.sleep(20) }
        throw AssertionError("timed out")
    }

    /** Waits for the next toast and answers its text. */
    private fun toast(screen: Screen, act: () -> Unit): String {
        val after = ShadowToast.shownToastCount()
        act()
        waitFor(screen) { ShadowToast.shownToastCount() > after }
        return ShadowToast.getTextOfLatestToast()
    }

    /** The checkout opens; it reports a payment, which the backend doesn't find. */
    private fun paidButNotReceived(screen: Screen) {
        waitFor(screen) { pendingCallback != null }
        assertEquals("com.razorpay.CheckoutActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("Payment not received.", toast(screen) { activity.onPaymentSuccess("pay_test", null) })
    }

    @Test
    fun theBadgeByPaymentEndsUnpaid() {
        val uid = signUp("9000000201", "badgepay").uid
        val screen = editor(user(uid))
        screen.click("Get verified")
        paidButNotReceived(screen)
        // the ad-space switch asks an unverified creator to get verified first
        screen.tick()
        assertTrue(screen.texts().toString(), "Get verified to earn from sponsors" in screen.texts())
        screen.click("Subscribe ₹29/month")
        paidButNotReceived(screen)
        assertFalse(user(uid).isVerified)
    }

    @Test
    fun creditsBuyTheBadge() {
        val uid = signUp("9000000202", "badgecredits").uid
        Firebase.firestore.document("users/$uid").update("walletCredits", 40L)
        val screen = editor(user(uid))
        screen.tick()
        assertEquals("You're verified ✔ Set your price and tap Save.", toast(screen) { screen.click("Use 29 credits") })
        assertTrue(user(uid).isVerified)
        assertEquals(11L, user(uid).walletCredits)
        assertFalse("Use 29 credits" in screen.texts())
    }

    @Test
    fun aWalletShortOfCreditsIsRefusedTheBadge() {
        val uid = signUp("9000000203", "badgeshort").uid
        Firebase.firestore.document("users/$uid").update("walletCredits", 29L)
        val screen = editor(user(uid))
        screen.tick()
        val buy = clickOf(latestWindow(), "Use 29 credits")
        // the credits went elsewhere while the dialog was open
        Firebase.firestore.document("users/$uid").update("walletCredits", 10L)
        assertEquals("Not enough credits: 29 needed, you have 10. Recharge to continue.", toast(screen) { buy() })
        assertFalse(user(uid).isVerified)
    }

    @Test
    fun sponsorLinksAreHttpsOnlyAtMostFiveAndSavedWithTheProfile() {
        val uid = signUp("9000000204", "badgelinks").uid
        Firebase.firestore.document("users/$uid").update("verifiedUntil", Timestamp(Timestamp.now().seconds + 7 * 86400, 0))
        val screen = editor(user(uid))
        fun add(title: String, url: String) {
            screen.type("Title", title)
            screen.type("URL", url)
            screen.click("Save")
        }
        add("Shop", "http://shop.example")
        assertEquals("Add a title and an https:// link", ShadowToast.getTextOfLatestToast())
        for (i in 1..5) add("Link $i", "https://l$i.example")
        // five links: the form is gone until one is removed
        assertFalse("URL" in screen.texts())
        screen.click("Remove")
        add("Link 6", "https://l6.example")
        assertFalse("Link 1" in screen.texts())
        assertEquals("Saved", toast(screen) { screen.click("Save") })
        assertEquals((2..6).map { SponsorLink("Link $it", "https://l$it.example") }, user(uid).sponsorLinks)
    }
}
