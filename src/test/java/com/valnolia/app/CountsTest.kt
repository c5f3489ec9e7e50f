/*
 * What the backend's triggers keep, seen through the app: following a user shows on their profile
 * and lets me write to someone who takes messages from followers only; a like and a comment move
 * the reel's counts, and undoing them moves them back; a reel posted through the default (Storage)
 * upload path is listed in For You.
 */
package com.valnolia.app

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.nav.ChatScreen
import app.nav.FeedScreen
import com.google.firebase.Firebase
import com.google.firebase.Timestamp
import com.google.firebase.firestore.firestore
import com.valnolia.app.data.Repo
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CountsTest {
    @get:Rule val activities = Activities()

    /**
     * Runs before each test, so every test starts with no user signed in; each signUp below then
     * leaves its own user signed in, so the last one decides who acts.
     */
    @Before
    fun signedOut() = Repo.auth.signOut()

    /**
     * Reads the document once, blocking the test thread until the read finishes, and returns the
     * Long field, or null when the field is absent.
     */
    private fun count(path: String, field: String) = runBlocking { Firebase.firestore.document(path).get().await().getLong(field) }

    /**
     * Starts a plain ComponentActivity through the rule and sets the given composable as its
     * content, so a screen can be tested outside the main navigation.
     */
    private fun host(content: @androidx.compose.runtime.Composable () -> Unit): Screen {
        val activity = activities.start(ComponentActivity::class.java)
        activity.setContent(content = content)
        return Screen(activity)
    }

    @Test
    fun followingShowsOnTheirProfileAndUndoingItDoesNot() {
        val tara = signUp("+919844400001", "tara_counts")
        val ravi = signUp("+919844400002", "ravi_counts")
        // The follow must come from ravi, the user signed up last; check throws
        // IllegalStateException if someone else is signed in.
        check(Repo.myUid == ravi.uid)
        val screen = activities.openRoute("user/${tara.uid}").second
        // Polls up to 100 times, 20 ms apart (about two seconds), until the profile shows a Follow
        // label; if it never does, the click on the next line fails.
        for (i in 0 until 100) { if ("Follow" in screen.texts()) break; Thread.sleep(20) }
        screen.click("Follow")
        val texts = screen.texts()
        // The follower count is the text just before the "Followers" label, so one follow reads
        // "1"; the message prints every text on failure.
        assertEquals(texts.toString(), "1", texts[texts.indexOf("Followers") - 1])
        assertEquals(1L, count("users/${ravi.uid}", "following"))
        // After following, the button reads "Following"; tapping it unfollows, and both counters
        // go back to 0.
        screen.click("Following")
        assertEquals(0L, count("users/${tara.uid}", "followers"))
        assertEquals(0L, count("users/${ravi.uid}", "following"))
    }

    @Test
    fun aFollowerMayWriteToSomeoneWhoTakesMessagesFromFollowersOnly() {
        val kim = signUp("+919844400003", "kim_counts")
        // kim is signed in at this point, so she sets her own profile to take messages from
        // followers only.
        runBlocking { Repo.setDmPrivacy("followers") }
        val lee = signUp("+919844400004", "lee_counts")
        // lee is now signed in, and following kim is what lets the send below through.
        runBlocking { Repo.follow(kim.uid, true) }
        val screen = host { ChatScreen(chatType = "direct", chatId = kim.uid, currentProfile = lee) }
        screen.type("Message…", "hi kim")
        screen.click("Send")
        assertTrue("hi kim" in screen.texts())
        runBlocking { Repo.follow(kim.uid, false) }
        // getUser reads kim's profile again before the check; with the follow undone, canMessage
        // returns false.
        assertFalse(runBlocking { Repo.canMessage(Repo.getUser(kim.uid)!!) })
    }

    @Test
    fun aLikeAndACommentMoveTheReelsCounts() {
        val me = signUp("+919844400005", "liker_counts").uid
        // The score of Long.MAX_VALUE puts this reel above every other reel, so it is the top reel
        // the feed shows.
        Firebase.firestore.document("reels/counts_reel").set(mapOf(
            "uid" to "counts_author", "authorName" to "Author", "authorUsername" to "author", "caption" to "Count me",
            "likes" to 0L, "comments" to 0L, "hidden" to false, "score" to Long.MAX_VALUE, "createdAt" to Timestamp.now(),
        ))
        val screen = host { FeedScreen(currentUserId = me, onOpenReel = { _, _ -> }, onAuthorTap = {}) }
        // The like control is found by its content description, not by a text.
        screen.clickDescribed("Like")
        assertEquals(1L, count("reels/counts_reel", "likes"))
        // The comments button's label carries the count, "💬 0" before any comment exists.
        screen.click("💬 0")
        screen.type("Add a comment…", "Nice")
        // The control that posts the comment has no text label.
        screen.clickUnlabelled()
        assertEquals(1L, count("reels/counts_reel", "comments"))
        // single() throws unless exactly one comment exists, so this also checks that the tap
        // posted one comment and no more.
        val comment = runBlocking { Firebase.firestore.collection("reels/counts_reel/comments").get().await().documents.single() }
        runBlocking { Repo.deleteComment("counts_reel", comment.id) }
        runBlocking { Repo.setLike("counts_reel", false) }
        assertEquals(0L, count("reels/counts_reel", "comments"))
        assertEquals(0L, count("reels/counts_reel", "likes"))
        Firebase.firestore.document("reels/counts_reel").delete()
    }

    @Test
    fun aReelPostedThroughStorageIsListedInForYou() = runBlocking {
        val me = signUp("+919844400006", "poster_counts")
        // Writes a 2048-byte file in which byte i is i wrapped by toByte (256 becomes 0).
        val video = File.createTempFile("reel", ".mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        Repo.uploadReel(me, "countsStorageReel", Uri.fromFile(video), null, false, "Via storage", 3000L) {}
        // Asks for one For You page of up to 100 reels and looks for the posted reel's id in it.
        assertTrue(Repo.forYouPage(null, 100).reels.any { it.id == "countsStorageReel" })
        // This user has posted exactly one reel, so reelsCount reads 1.
        assertEquals(1L, Repo.getUser(me.uid)!!.reelsCount)
        Firebase.firestore.document("reels/countsStorageReel").delete().await()
        // Ends the block with Unit so that runBlocking, and with it the test method, returns Unit
        // (void); otherwise the last expression's result would become the return value, and JUnit
        // runs only void test methods.
        Unit
    }
}
