/*
 * The shower sheet of a reel page in the feed (ReelItem's coin count opens ReelShowerSheet, its
 * body ShowerSheetContent): taps on the shower button build a combo of the selected tier that goes
 * out 1.2 s after the last tap, as one gift the sendGift callable records (credits spent, the
 * reel's gifters updated), and rain coins over the page; switching tier sends the old tier's
 * combo first; a gift the credits no longer cover is refused; the top-gifter card's take-over sends
 * at once what passes the leader; a top supporter's row opens their profile through the feed's
 * author tap.
 */
package com.valnolia.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.nav.FeedScreen
import app.nav.NavEvent
import com.google.firebase.Firebase
import com.google.firebase.Timestamp
import com.google.firebase.firestore.firestore
import com.valnolia.app.data.Repo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ShowerTest {
    @get:Rule
    val activities = Activities()

    private val db = Firebase.firestore
    private val written = mutableListOf<String>()

    @Before
    fun signedOut() = Repo.auth.signOut()

    @After
    fun deleteReels() {
        ShadowChoreographer.setPaused(false)
        written.forEach { db.document("reels/$it").delete() }
    }

    /** A reel of [author] on top of the feed, showered 40 credits so far. */
    private fun reel(id: String, author: String) = db.document("reels/$id").also { written += id }.set(mapOf(
        "uid" to author, "authorName" to "Ravi", "authorUsername" to "ravi", "caption" to "Monsoon drive",
        "videoUrl" to "https://cdn.example/v/$id.mp4", "giftCredits" to 40L, "hidden" to false, "score" to 96_000_000L,
        "createdAt" to Timestamp(3_100_000L, 0),
    ))

    /** Signs a new user in with [credits] in the wallet (put there by the test). */
    private fun signIn(phone: String, username: String, credits: Long): String {
        val uid = signUp(phone, username).uid
        db.document("users/$uid").update(mapOf("walletCredits" to credits))
        return uid
    }

    /** The feed showing the reel, with its shower sheet opened from the coin count. */
    private fun sheet(me: String, onAuthorTap: (String) -> Unit = {}): Screen {
        val activity = activities.start(ComponentActivity::class.java)
        activity.setContent { FeedScreen(currentUserId = me, onOpenReel = { _, _ -> }, onAuthorTap = onAuthorTap) }
        val screen = Screen(activity)
        screen.click("🪙 40")
        return screen
    }

    /** Lets [ms] pass; frames come only as the clock moves (a tap's coin rain would move it on its own). */
    private fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun aComboIsSentAsOneGiftAfterItsCooldown() {
        val author = signUp("+919855500011", "ravi_shower").uid
        val me = signIn("+919855500001", "amy_shower", credits = 500)
        reel("shower_sent", author)
        val screen = sheet(me)
        screen.click("Rain")
        ShadowChoreographer.setPaused(true)
        repeat(3) { screen.click("🪙 Shower 50") }
        pass(1100)
        assertTrue(screen.texts().toString(), "150 credits this combo" in screen.texts())
        assertTrue(!db.document("reels/shower_sent/gifters/$me").get().result.exists())
        pass(100)
        assertEquals(350L, db.document("users/$me").get().result.getLong("walletCredits"))
        assertEquals(150L, db.document("reels/shower_sent/gifters/$me").get().result.getLong("credits"))
        assertEquals(190L, db.document("reels/shower_sent").get().result.getLong("giftCredits"))
        assertEquals(9000L, db.document("users/$author").get().result.getLong("earningsPaise"))
    }

    @Test
    fun switchingTierSendsTheOldTiersComboFirst() {
        val author = signUp("+919855500014", "ravi_shower4").uid
        val me = signIn("+919855500005", "eve_shower", credits = 500)
        reel("shower_switched", author)
        val screen = sheet(me)
        screen.click("Rain")
        repeat(2) { screen.click("🪙 Shower 50") }
        screen.click("Drizzle")
        assertEquals(100L, db.document("reels/shower_switched/gifters/$me").get().result.getLong("credits"))
        assertTrue(screen.texts().toString(), "🪙 Shower 10" in screen.texts())
    }

    @Test
    fun aTapTheCreditsDoNotCoverOpensTheWallet() {
        val author = signUp("+919855500015", "ravi_shower5").uid
        val me = signIn("+919855500006", "fay_shower", credits = 10)
        reel("shower_short", author)
        val activity = activities.start(MainActivity::class.java)
        activity.setContent { FeedScreen(currentUserId = me, onOpenReel = { _, _ -> }, onAuthorTap = {}) }
        val screen = Screen(activity)
        screen.click("🪙 40")
        screen.click("Recharge to shower")
        assertEquals(NavEvent.GoToWallet, activity.navEvents.value)
    }

    @Test
    fun aGiftTheCreditsNoLongerCoverIsRefused() {
        val author = signUp("+919855500012", "ravi_shower2").uid
        val me = signIn("+919855500002", "bob_shower", credits = 100)
        reel("shower_refused", author)
        val screen = sheet(me)
        screen.click("Rain")
        ShadowChoreographer.setPaused(true)
        screen.click("🪙 Shower 50")
        // the credits went elsewhere before the combo was sent
        db.document("users/$me").update(mapOf("walletCredits" to 10L))
        pass(1200)
        assertEquals("Not enough credits: 50 needed, you have 10. Recharge to continue.", ShadowToast.getTextOfLatestToast())
        assertEquals(10L, db.document("users/$me").get().result.getLong("walletCredits"))
        assertTrue(!db.document("reels/shower_refused/gifters/$me").get().result.exists())
    }

    /** The texts of the popup over the page (the shower rain), measured as Screen measures. */
    private fun popupTexts(): List<String> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        val root = (views.last { it.javaClass.simpleName == "PopupLayout" } as ViewGroup).getChildAt(0) as RootForTest
        repeat(2) {
            root.javaClass.getMethod("measureAndLayout", Boolean::class.javaPrimitiveType).invoke(root, true)
            shadowOf(Looper.getMainLooper()).idle()
        }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return all(root.semanticsOwner.unmergedRootSemanticsNode).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
    }

    @Test
    fun aShowerTapRainsCoinsOverTheReel() {
        val author = signUp("+919855500013", "ravi_shower3").uid
        val me = signIn("+919855500004", "dev_shower", credits = 500)
        reel("shower_rain", author)
        val screen = sheet(me)
        screen.click("Storm")
        // frames come only as the clock moves, so the rain is seen while it falls
        ShadowChoreographer.setPaused(true)
        screen.click("🪙 Shower 500")
        repeat(75) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        assertTrue(popupTexts().toString(), popupTexts().count { it == "🪙" } > 10)
    }

    @Test
    fun takingTheCrownSendsWhatPassesTheLeader() {
        val author = signUp("+919855500016", "ravi_shower6").uid
        val me = signIn("+919855500007", "gia_shower", credits = 500)
        reel("shower_crown", author)
        db.document("reels/shower_crown").update(mapOf("topGifter" to mapOf(
            "uid" to "crown_uid", "name" to "Kiran", "username" to "kiran", "photoUrl" to "", "credits" to 120L)))
        val screen = sheet(me)
        // 13 drizzles are the cheapest way past 120
        screen.click("Take it · 130")
        assertEquals(130L, db.document("reels/shower_crown/gifters/$me").get().result.getLong("credits"))
        assertEquals("👑 The crown is yours!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aTopSupporterOpensTheirProfile() {
        val me = signIn("+919855500003", "cid_shower", credits = 0)
        reel("shower_supported", "shower_author")
        db.document("reels/shower_supported/gifters/fan_uid").set(mapOf(
            "name" to "Fatima", "username" to "fatima", "photoUrl" to "", "credits" to 40L))
        var opened: String? = null
        val screen = sheet(me) { opened = it }
        assertTrue(screen.texts().toString(), "Top supporters" in screen.texts())
        screen.click("Fatima")
        assertEquals("fan_uid", opened)
        assertTrue(screen.texts().toString(), "Top supporters" !in screen.texts())
    }
}
