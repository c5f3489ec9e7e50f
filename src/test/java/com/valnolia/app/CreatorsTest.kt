/*
 * The creators (Sponsor) tab in MainActivity, hosted as the main screen calls it: the list of
 * creators taking sponsors (CreatorLoader, CreatorListContent's rows) with its category filter and
 * price sort, the hand-off of a creator's page to onAuthorTap and Back; a sponsor whose credits
 * cover the days booking from the form without paying; a short wallet's pay-the-difference, which
 * ends unpaid here, and the backend's refusal, after which the form stays.
 */
package com.valnolia.app

import android.os.Looper
import androidx.activity.compose.setContent
import app.billing.pendingCallback
import com.google.firebase.Firebase
import com.google.firebase.Timestamp
import com.google.firebase.firestore.firestore
import com.valnolia.app.data.Repo
import com.valnolia.app.data.UserProfile
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/** A wide screen, so the follower row's sort chip is laid out after the tiers. */
@Config(qualifiers = "w1200dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class CreatorsTest {
    @get:Rule
    val activities = Activities()

    private val db get() = Firebase.firestore

    /** Signs a new user in with [credits] in the wallet (put there by the test). */
    private fun signIn(phone: String, username: String, credits: Long = 0): UserProfile = runBlocking {
        Repo.auth.signOut()
        signUp(phone, username)
        db.document("users/${Repo.myUid}").update(mapOf("walletCredits" to credits))
        Repo.getUser(Repo.myUid!!)!!
    }

    private fun creator(uid: String, name: String, category: String, followers: Long, perDay: Long = 10, verified: Boolean = true) =
        db.document("users/$uid").set(mapOf(
            "name" to name, "username" to uid, "category" to category, "followers" to followers, "reelsCount" to 3L,
            "adSpace" to mapOf("enabled" to true, "creditsPerDay" to perDay),
            "verifiedUntil" to if (verified) Timestamp(Date(System.currentTimeMillis() + 86_400_000L)) else null,
        ))

    private lateinit var activity: MainActivity

    private fun host(me: UserProfile, onAuthorTap: (String) -> Unit = {}): Screen {
        activity = activities.start(MainActivity::class.java)
        activity.setContent {
            app.nav.CreatorsScreen(profile = me, onOpenCampaign = {}, onNavigateToGroup = {}, onAuthorTap = onAuthorTap)
        }
        return Screen(activity)
    }

    @After
    fun framesRunFreely() = ShadowChoreographer.setPaused(false)

    /**
     * Moves the clock a frame at a time until [done]. While a booking runs the form shows a spinner,
     * whose endless animation would keep an idle() busy for ever: the tests pause the choreographer
     * before such a tap, so that frames come only as the clock moves.
     */
    private fun waitFor(screen: Screen, done: () -> Boolean) {
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); if (done()) return; Thread.sleep(20) }
        throw AssertionError("timed out")
    }

    @Test
    fun listShowsCreatorsTakingSponsorsFilteredSortedAndHandsOnTheirPage() {
        creator("cr_ravi", "Ravi Laughs", "Comedy", 9_000_003, perDay = 40)
        creator("cr_meera", "Meera Moves", "Dance", 9_000_002, perDay = 20)
        db.document("users/cr_off").set(mapOf("name" to "Off Air", "followers" to 9_000_004L, "adSpace" to mapOf("enabled" to false)))
        val tapped = mutableListOf<String>()
        val screen = host(signIn("9876560001", "viewer.one"), onAuthorTap = { tapped += it })
        val texts = screen.texts()
        assertTrue("Ravi Laughs" in texts && "Meera Moves" in texts && "Off Air" !in texts)
        assertTrue(texts.any { it.endsWith(" followers \u00b7 3 reels \u00b7 Comedy") })
        // most followers first, as loaded; the sort chip orders by the lowest price a day
        assertTrue(texts.indexOf("Ravi Laughs") < texts.indexOf("Meera Moves"))
        screen.click("\uD83D\uDD25 Most followers")
        assertTrue(screen.texts().let { it.indexOf("Meera Moves") < it.indexOf("Ravi Laughs") })
        screen.click("Comedy")
        assertFalse("Meera Moves" in screen.texts())
        screen.click("Ravi Laughs")
        assertEquals(listOf("cr_ravi"), tapped)
        assertTrue("Ravi Laughs" in screen.texts())
        screen.click("Back")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun creditsCoveringTheDaysBookWithoutPaying() {
        creator("cr_nila", "Nila Yoga", "Fitness", 5_000, perDay = 10)
        val me = signIn("9876560002", "brand.two", credits = 100)
        val screen = host(me)
        screen.type("Search creators", "Nila")
        screen.click("Sponsor")
        assertTrue("Sponsor Nila Yoga" in screen.texts())
        screen.type("Brand name", "Acme")
        screen.type("Ad text", "Try Acme today")
        screen.type("https://", "https://acme.example")
        assertFalse(screen.isEnabled("Pay \uD83E\uDE99 70"))
        screen.tick()
        ShadowChoreographer.setPaused(true)
        screen.click("Pay \uD83E\uDE99 70")
        waitFor(screen) { "Sponsor Nila Yoga" !in screen.texts() }
        val request = db.collection("sponsorships").whereEqualTo("creatorUid", "cr_nila").get().result.documents.single()
        assertEquals(listOf("Acme", "Try Acme today", "pending"), listOf("brandName", "text", "status").map { request.getString(it) })
        assertEquals(7L, request.getLong("days"))
        assertEquals(30L, runBlocking { Repo.getUser(me.uid)!!.walletCredits })
    }

    @Test
    fun shortWalletsPaymentEndsUnpaidAndARefusalKeepsTheForm() {
        creator("cr_arun", "Chef Arun", "Food", 4_000, perDay = 50, verified = false)
        val screen = host(signIn("9876560003", "brand.three", credits = 100))
        screen.type("Search creators", "Arun")
        screen.click("Sponsor")
        screen.type("Brand name", "Spice Co")
        screen.type("Ad text", "Hot spices")
        screen.type("https://", "https://spice.example")
        screen.tick()
        // 7 days at 50 is 350 against 100 in the wallet: the difference is bought first
        ShadowChoreographer.setPaused(true)
        screen.click("Add \u20B9250 & pay")
        waitFor(screen) { pendingCallback != null }
        assertTrue("Opening payment\u2026" in screen.texts())
        activity.onPaymentError(0, "Payment cancelled", null)
        waitFor(screen) { "Opening payment\u2026" !in screen.texts() }
        assertTrue(db.collection("sponsorships").whereEqualTo("creatorUid", "cr_arun").get().result.documents.isEmpty())
        screen.type("7", "1")
        waitFor(screen) { "Pay \uD83E\uDE99 50" in screen.texts() }
        screen.click("Pay \uD83E\uDE99 50")
        waitFor(screen) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("This creator isn't taking sponsors right now.", ShadowToast.getTextOfLatestToast())
        assertTrue("Sponsor Chef Arun" in screen.texts())
        assertTrue(db.collection("sponsorships").whereEqualTo("creatorUid", "cr_arun").get().result.documents.isEmpty())
    }
}
