/*
 * The share sheet of a reel page in the feed (ReelItem's share count opens ReelActionsSheet): it
 * lists my chats and sends the reel into one; WhatsApp and "More apps" hand the reel's link to the
 * system chooser; "Copy link" puts it on the clipboard; "Save video" hands the video to the
 * download manager; "Report" files a report. Each share is counted on the reel.
 */
package com.valnolia.app

import android.app.DownloadManager
import android.content.ClipboardManager
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.nav.FeedScreen
import com.google.firebase.Firebase
import com.google.firebase.Timestamp
import com.google.firebase.firestore.firestore
import com.valnolia.app.data.Repo
import com.valnolia.app.data.chatIdFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Each test seeds a reel whose share count starts at 7, opens its share sheet from that count,
 * takes one action in the sheet, and then checks the effect and that the count went up by one for
 * each share.
 */
@RunWith(RobolectricTestRunner::class)
class ShareSheetTest {
    @get:Rule
    val activities = Activities()

    private val db = Firebase.firestore
    private val written = mutableListOf<String>()

    /**
     * Every test starts with no signed-in user; only the users it signs up itself take part.
     */
    @Before
    fun signedOut() = Repo.auth.signOut()

    @After
    fun deleteReels() = written.forEach { db.document("reels/$it").delete() }

    /** A reel on top of the feed, shared 7 times so far. */
    private fun reel(id: String) = db.document("reels/$id").also { written += id }.set(mapOf(
        "uid" to "share_author", "authorName" to "Tara", "authorUsername" to "tara", "caption" to "Kite festival",
        "videoUrl" to "https://cdn.example/v/$id.mp4", "shares" to 7L, "hidden" to false, "score" to 95_000_000L,
        "createdAt" to Timestamp(3_000_000L, 0),
    ))

    /**
     * The reel's stored share count, read without await; the assertions below expect 7 plus the
     * number of shares made.
     */
    private fun shares(id: String) = db.document("reels/$id").get().result.getLong("shares")

    /** The feed showing the reel, with its share sheet opened from the share count. */
    private fun sheet(me: String): Pair<ComponentActivity, Screen> {
        val activity = activities.start(ComponentActivity::class.java)
        activity.setContent { FeedScreen(currentUserId = me, onOpenReel = { _, _ -> }, onAuthorTap = {}) }
        val screen = Screen(activity)
        // The share count shows as "↗️ 7" because reel() stores 7 shares.
        screen.click("↗️ 7")
        return activity to screen
    }

    @Test
    fun sendTheReelToAChat() {
        val bob = signUp("+919844400001", "bob_share")
        val amy = signUp("+919844400002", "amy_share")
        runBlocking { Repo.sendMessage(bob.uid, "hi") }
        reel("share_sent")
        val (_, screen) = sheet(amy.uid)
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Send to", "bob_share", "Share to")))
        screen.click("bob_share")
        assertTrue(screen.texts().toString(), "Sent" in screen.texts())
        val msgs = db.collection("chats/${chatIdFor(amy.uid, bob.uid)}/msgs").get().result.documents
        // The message carries the reel as a map whose "id" is the reel's id.
        assertTrue(msgs.any { (it.get("reel") as? Map<*, *>)?.get("id") == "share_sent" })
        assertEquals(8L, shares("share_sent"))
    }

    @Test
    fun whatsAppAndMoreAppsOpenTheChooserWithTheLink() {
        val me = signUp("+919844400003", "cid_share").uid
        reel("share_chooser")
        val (activity, screen) = sheet(me)
        screen.click("WhatsApp")
        // The sheet is opened again from the share count, still labelled 7, before the second
        // share.
        screen.click("↗️ 7")
        screen.click("More apps")
        // The two shares each start one chooser, in order; each chooser wraps a send intent whose
        // text is the reel's link.
        for (i in 1..2) {
            val chooser = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals("https://clipora.example/r/share_chooser", send.getStringExtra(Intent.EXTRA_TEXT))
        }
        // There were two shares, so the count goes from 7 to 9.
        assertEquals(9L, shares("share_chooser"))
    }

    @Test
    fun copyLinkPutsTheReelLinkOnTheClipboard() {
        val me = signUp("+919844400004", "dee_share").uid
        reel("share_copied")
        val (activity, screen) = sheet(me)
        screen.click("Copy link")
        // The link is read from the first item of the primary clip.
        assertEquals("https://clipora.example/r/share_copied",
            activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        assertEquals(8L, shares("share_copied"))
    }

    @Test
    fun saveVideoHandsTheVideoToTheDownloadManager() {
        val me = signUp("+919844400005", "eli_share").uid
        reel("share_saved")
        val (activity, screen) = sheet(me)
        screen.click("Save video")
        assertEquals("Saving to Movies/Clipora…", ShadowToast.getTextOfLatestToast())
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        // The first download request asks for the reel's videoUrl.
        assertEquals("https://cdn.example/v/share_saved.mp4", shadowOf(downloads.getRequest(0)).uri.toString())
        assertEquals(8L, shares("share_saved"))
    }

    @Test
    fun reportFilesAReport() {
        val me = signUp("+919844400006", "fay_share").uid
        reel("share_reported")
        val (_, screen) = sheet(me)
        screen.click("Report")
        assertEquals("Thanks, our team will review it", ShadowToast.getTextOfLatestToast())
        // single() also fails if this reel got no report or more than one.
        val reports = db.collection("reports").whereEqualTo("reelId", "share_reported").get().result.documents
        assertEquals(me, reports.single().getString("by"))
    }
}
