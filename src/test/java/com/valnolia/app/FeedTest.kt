/*
 * The feed jobs on the Firestore stand-in: FeedScreen as the main screen calls it shows the For You
 * feed's top reel (author, caption, counts) and, on its Following tab, the reels of the people I
 * follow; an author tap goes to onAuthorTap; a swipe to within three reels of the end appends the
 * next page; MainActivity.openFeed shows the one reel it is given until back is pressed.
 */
package com.valnolia.app

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.nav.FeedScreen
import app.reel2.ReelList
import app.reel2.ReelPrefetchCollector
import app.reel2.loadMore
import com.google.firebase.Firebase
import com.google.firebase.Timestamp
import com.google.firebase.firestore.firestore
import com.valnolia.app.data.Repo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class FeedTest {
    @get:Rule
    val activities = Activities()

    /** Signs in as [phone] with a profile, the way the app does; returns my uid. */
    private fun signIn(phone: String, username: String): String = runBlocking {
        Repo.sendLoginOtp(phone)
        Repo.verifyLoginOtp(phone, ShadowLog.getLogs().last { phone in it.msg }.msg.takeLast(6))
        Repo.completeProfile("Viewer", username)
        Repo.myUid!!
    }

    private val written = mutableListOf<String>()

    /** The stand-in's reels last across tests: the ones written here go again after each test. */
    @After
    fun deleteReels() = written.forEach { Firebase.firestore.document("reels/$it").delete() }

    private fun reel(id: String, uid: String, author: String, caption: String, score: Long) =
        Firebase.firestore.document("reels/$id").also { written += id }.set(mapOf(
            "uid" to uid, "authorName" to author, "authorUsername" to author.lowercase(), "caption" to caption,
            "likes" to 1200L, "comments" to 3L, "shares" to 7L, "hidden" to false, "score" to score,
            "createdAt" to Timestamp(2_000_000L + score, 0),
        ))

    private fun feed(me: String, authorTaps: MutableList<String>): Screen {
        val activity = activities.start(ComponentActivity::class.java)
        activity.setContent {
            FeedScreen(currentUserId = me, onOpenReel = { _, _ -> }, onAuthorTap = { uid -> authorTaps += uid })
        }
        return Screen(activity)
    }

    @Test
    fun forYouShowsTheTopReel() {
        val me = signIn("+919811200001", "feed_viewer")
        reel("feed_top", "feed_asha", "Asha", "Monsoon in Goa", 90_000_002L)
        reel("feed_next", "feed_ravi", "Ravi", "Street food", 90_000_001L)
        val taps = mutableListOf<String>()
        val screen = feed(me, taps)
        val texts = screen.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("For You", "Asha", "@asha", "Monsoon in Goa", "❤️ 1.2K", "💬 3", "↗️ 7")))
        assertFalse(texts.toString(), "Street food" in texts)
        screen.click("Asha")
        assertEquals(listOf("feed_asha"), taps)
    }

    @Test
    fun nearTheEndTheNextPageIsAppended() = runBlocking {
        for (i in 1..10) reel("feed_page_$i", "feed_dev", "Dev", "Clip $i", 80_000_000L - i)
        val list = ReelList()
        val loading = mutableStateOf(false)
        val forYouTab = mutableIntStateOf(0)
        loadMore(loading, list, reset = true)
        assertEquals((1..8).map { "feed_page_$it" }, list.reels.map { it.id })
        val swipes = ReelPrefetchCollector(Ref.BooleanRef(), RuntimeEnvironment.getApplication(), list, forYouTab, loading)
        swipes.emit(4)
        assertEquals(8, list.reels.size)
        swipes.emit(5)
        assertEquals(listOf("feed_page_9", "feed_page_10"), list.reels.drop(8).take(2).map { it.id })
    }

    @Test
    fun followingShowsTheReelsOfThePeopleIFollow() {
        val me = signIn("+919811200002", "feed_follower")
        reel("feed_followed_reel", "feed_meera", "Meera", "Chai at dawn", 1L)
        reel("feed_other_reel", "feed_kabir", "Kabir", "Cricket nets", 2L)
        runBlocking { Repo.follow("feed_meera", true) }
        val screen = feed(me, mutableListOf())
        screen.click("Following")
        val texts = screen.texts()
        assertTrue(texts.toString(), "Chai at dawn" in texts)
        assertFalse(texts.toString(), "Cricket nets" in texts)
    }

    @Test
    fun openFeedShowsTheGivenReel() {
        signIn("+919811200003", "feed_opener")
        reel("feed_opened", "feed_zoya", "Zoya", "Desert sunset", 3L)
        // kept out of the feed under the opened page, so only that page shows it
        Firebase.firestore.document("reels/feed_opened").update("hidden", true)
        val activity = activities.start(MainActivity::class.java)
        activity.openFeed("feed_opened")
        val texts = Screen(activity).texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Zoya", "Desert sunset")))
        // back closes it
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse("Desert sunset" in Screen(activity).texts())
        activity.openFeed("feed_missing")
        assertTrue("Reel not found" in Screen(activity).texts())
    }
}
