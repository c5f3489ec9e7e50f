/*
 * Campaign stats through the main screen's campaign route: the figures, the daily chart and the
 * best reels of a sponsorship, and Back.
 */
package com.valnolia.app.nav

import androidx.activity.ComponentActivity
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.nav.CampaignDetailScreen
import com.google.firebase.Firebase
import com.google.firebase.firestore.firestore
import com.valnolia.app.Activities
import com.valnolia.app.Screen
import com.valnolia.app.data.UserProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A tall screen, so the list composes every item. */
@Config(qualifiers = "w400dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class CampaignDetailScreenTest {
    /**
     * Supplies the activities these tests start.
     */
    @get:Rule
    val activities = Activities()

    /**
     * The signed-in user handed to the screen.
     */
    private val me = UserProfile("brand1", "Brand", "brand", "", "", emptyList(), 0, 0, null, 0, 0, 0, 0, false, 0, null)

    /**
     * Polls the screen's texts up to 100 times, 20 ms apart, which gives about two seconds. It
     * then fails and lists what the screen did show.
     */
    private fun waitFor(screen: Screen, text: String) {
        repeat(100) { if (screen.texts().any { text in it }) return; Thread.sleep(20) }
        throw AssertionError("no \"$text\" in ${screen.texts()}")
    }

    /** Clicks the node described as [description] (an icon button has no text). */
    private fun clickDescribed(activity: ComponentActivity, description: String) {
        // Walks the view tree depth-first and returns the first view that is a Compose root.
        fun root(v: View): RootForTest? = v as? RootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        // Flattens the semantics tree into a list, with each node ahead of its children.
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        all(root(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode)
            .first { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun showsACampaignsFiguresChartAndReels() {
        val db = Firebase.firestore
        // The campaign's totals. Clicks of 30 over 1,500 impressions give the CTR, and 1,500 over
        // a reach of 600 gives the frequency.
        db.document("sponsorships/sp1").set(mapOf(
            "brandName" to "Acme Tea", "creatorName" to "chai_lover", "status" to "active", "days" to 7L,
            "totalCredits" to 700L, "impressions" to 1500L, "clicks" to 30L, "reach" to 600L, "uniqueClicks" to 25L,
        ))
        // The two days add up to the totals: 900 + 600 = 1,500 impressions and 20 + 10 = 30
        // clicks.
        db.document("sponsorships/sp1/daily/2026-12-01").set(mapOf("impressions" to 900L, "clicks" to 20L))
        db.document("sponsorships/sp1/daily/2026-12-02").set(mapOf("impressions" to 600L, "clicks" to 10L))
        // The one reel listed. Its row should start with "r1 · " and show its 25 clicks.
        db.document("sponsorships/sp1/reels/r1").set(mapOf("impressions" to 1200L, "clicks" to 25L))
        // Counts the Back presses the screen reports through onBack.
        var backs = 0
        val activity = activities.start(ComponentActivity::class.java)
        activity.setContent { CampaignDetailScreen("sp1", me, onBack = { backs++ }) }
        val screen = Screen(activity)
        // Waits because the campaign is loaded after the first frame.
        waitFor(screen, "Acme Tea")
        val texts = screen.texts()
        assertTrue(texts.contains("Campaign stats"))
        assertTrue(texts.any { it.startsWith("on @chai_lover") })
        // Figures grid: views, reach, CTR (30 of 1,500 = 2.00%), frequency (1,500 over 600 = 2.5×).
        assertTrue(texts.containsAll(listOf("Views", "Reach", "2.00%", "2.5×")))
        // Chart: one column per day labelled with the day's last two digits, and the legend.
        assertTrue(texts.containsAll(listOf("01", "02", " Views   ", " Clicks")))
        // The reels list may show up after the figures do, so it gets its own wait.
        waitFor(screen, "r1 · ")
        assertTrue(screen.texts().any { it.startsWith("r1 · ") && "25 clicks" in it })
        // Back is an icon without text, so it is found by its content description.
        clickDescribed(activity, "Back")
        assertEquals(1, backs)
    }
}
