/*
 * What the playing reel page records, in the feed as the main screen hosts it, on the Firestore and
 * Functions stand-ins: two seconds of play count one view, the watch point credits a referred
 * viewer's watch (markWatched) but not on their own reel, and a sampled play's start time reaches
 * reportPlayStats when PlayStats flushes; a sponsored reel's ad counts an impression with the view
 * and a click that opens the sponsor's link (trackAd). The reel is a silent MP3 served from this
 * machine, which the player under Robolectric plays on its own clock.
 */
package com.valnolia.app

import android.os.Looper
import androidx.activity.ComponentActivity
import android.content.Intent
import androidx.activity.compose.setContent
import app.nav.FeedScreen
import com.google.firebase.Firebase
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.firestore
import com.sun.net.httpserver.HttpServer
import com.valnolia.app.data.Cdn
import com.valnolia.app.data.PlayStats
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ReelPlaybackTest {
    @get:Rule
    val activities = Activities()

    /** About a second of silent MPEG audio: 40 frames of 128 kbit/s at 44.1 kHz. */
    private val clip = ByteArray(417 * 40).also { b ->
        for (f in 0 until 40) byteArrayOf(0xFF.toByte(), 0xFB.toByte(), 0x90.toByte(), 0).copyInto(b, f * 417)
    }
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { it.sendResponseHeaders(200, clip.size.toLong()); it.responseBody.use { o -> o.write(clip) } }
        start()
    }
    private val written = mutableListOf<String>()

    @After
    fun cleanUp() {
        server.stop(0)
        written.forEach { Firebase.firestore.document("reels/$it").delete() }
    }

    private fun doc(path: String): DocumentSnapshot = runBlocking { Firebase.firestore.document(path).get().await() }

    /** Puts a reel on top of the feed, its video served here; returns its url. */
    private fun reel(id: String, uid: String): String = "http://127.0.0.1:${server.address.port}/$id.mp3".also { url ->
        Firebase.firestore.document("reels/$id").also { written += id }.set(mapOf(
            "uid" to uid, "authorName" to "Nila", "authorUsername" to "nila", "caption" to "Clip $id", "videoUrl" to url,
            "views" to 0L, "hidden" to false, "score" to 99_500_000L, "createdAt" to Timestamp(4_000_000L, 0),
        ))
    }

    /** A signed-up viewer someone referred; returns their uid. */
    private fun referredViewer(phone: String, username: String): String = signUp(phone, username, "Viewer").uid.also {
        Firebase.firestore.document("users/$it").update("referredBy", "playback_inviter")
    }

    private fun feed(me: String): ComponentActivity = activities.start(ComponentActivity::class.java).apply {
        setContent { FeedScreen(currentUserId = me, onOpenReel = { _, _ -> }, onAuthorTap = {}) }
    }

    /** Lets the player and the page run, a tenth of a second at a time, until [done] or [steps] have passed. */
    private fun playUntil(steps: Int = 300, done: () -> Boolean) {
        repeat(steps) {
            if (done()) return
            Thread.sleep(30)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun views(id: String) = doc("reels/$id").getLong("views")

    @Test
    fun aViewIsCountedOnceAndAReferredViewersWatchIsCredited() {
        val me = referredViewer("+919811400001", "playback_viewer")
        reel("playback_other", "playback_asha")
        feed(me)
        playUntil { views("playback_other") == 1L }
        assertTrue(doc("referrals/$me/watched/playback_other").exists())
        playUntil(100) { false }
        assertEquals(1L, views("playback_other"))
    }

    @Test
    fun anOwnReelEarnsNoWatchCredit() {
        val me = referredViewer("+919811400002", "playback_owner")
        reel("playback_own", me)
        feed(me)
        playUntil { views("playback_own") == 1L }
        assertEquals(1L, views("playback_own"))
        assertFalse(doc("referrals/$me/watched/playback_own").exists())
    }

    @Test
    fun aSampledPlayIsReportedOnFlush() {
        // every play is sampled, as config/app can set it
        Firebase.firestore.document("config/app").set(mapOf("playStatsSample" to 1.0))
        runBlocking { Cdn.refresh(RuntimeEnvironment.getApplication()) }
        try {
            val me = signUp("+919811400003", "playback_sampled", "Viewer").uid
            val url = reel("playback_sampled", "playback_ravi")
            val stats = "playStats/${Cdn.network()}_${Cdn.cdnOf(url)}"
            val before = doc(stats).getLong("plays") ?: 0L
            val activity = feed(me)
            playUntil { views("playback_sampled") == 1L }
            // leaving the page reports its play, and the app flushes its batch when it stops
            activity.setContent {}
            shadowOf(Looper.getMainLooper()).idle()
            PlayStats.flush()
            repeat(100) { if ((doc(stats).getLong("plays") ?: 0L) > before) return; Thread.sleep(20) }
            assertEquals(before + 1, doc(stats).getLong("plays"))
        } finally {
            Firebase.firestore.document("config/app").delete()
            runBlocking { Cdn.refresh(RuntimeEnvironment.getApplication()) }
        }
    }

    @Test
    fun aSponsoredReelsAdCountsAnImpressionAndAClickOpensTheLink() {
        val me = signUp("+919811400004", "playback_ad_viewer", "Viewer").uid
        val db = Firebase.firestore
        db.document("sponsorships/playback_ad").set(mapOf("status" to "active"))
        reel("playback_ad", "playback_meera")
        db.document("reels/playback_ad").update("sponsor", mapOf("id" to "playback_ad", "brandName" to "Chai Co",
            "text" to "Fresh chai, every morning", "link" to "https://chai.example/offer"))
        val activity = activities.start(MainActivity::class.java)
        activity.setContent { FeedScreen(currentUserId = me, onOpenReel = { _, _ -> }, onAuthorTap = {}) }
        playUntil { doc("sponsorships/playback_ad").getLong("impressions") == 1L }
        val screen = Screen(activity)
        assertTrue(screen.texts().toString(), "Fresh chai, every morning" in screen.texts())
        screen.click("Sponsored · Chai Co")
        assertEquals(1L, doc("sponsorships/playback_ad").getLong("clicks"))
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://chai.example/offer", opened.dataString)
        db.document("sponsorships/playback_ad").delete()
    }
}
