/*
 * The reel page's own controls on the Firestore stand-in, in the feed as the main screen hosts it:
 * the heart likes the reel, so does a double tap on the video (and it moves the tour's double-tap step
 * on), Follow follows its author, and the comment count opens the comments
 * sheet, where a comment is posted, answered, liked and deleted, replies open under their parent,
 * only my own comments offer Delete, and a commenter's avatar opens their profile.
 */
package com.valnolia.app

import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import app.onboarding.OnboardingTour
import app.onboarding.TourAction
import androidx.activity.compose.setContent
import app.nav.FeedScreen
import com.google.firebase.Firebase
import com.google.firebase.Timestamp
import com.google.firebase.firestore.firestore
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

@RunWith(RobolectricTestRunner::class)
class ReelActionsTest {
    @get:Rule
    val activities = Activities()

    private val written = mutableListOf<String>()

    @After
    fun deleteReels() = written.forEach { Firebase.firestore.document(it).delete() }

    private fun write(path: String, data: Map<String, Any?>) =
        Firebase.firestore.document(path).also { written += path }.set(data)

    private fun reel(id: String, uid: String, author: String) = write("reels/$id", mapOf(
        "uid" to uid, "authorName" to author, "authorUsername" to author.lowercase(), "caption" to "Clip by $author",
        "likes" to 1200L, "comments" to 3L, "shares" to 7L, "hidden" to false, "score" to 99_000_000L,
        "createdAt" to Timestamp(3_000_000L, 0),
    ))

    private fun exists(path: String) = runBlocking { Firebase.firestore.document(path).get().await().exists() }

    private fun feed(me: String, authorTaps: MutableList<String> = mutableListOf()): Screen {
        val activity = activities.start(ComponentActivity::class.java)
        activity.setContent { FeedScreen(currentUserId = me, onOpenReel = { _, _ -> }, onAuthorTap = { authorTaps += it }) }
        return Screen(activity)
    }

    @Test
    fun theHeartLikesTheReelAndFollowFollowsItsAuthor() {
        val me = signUp("+919811300001", "reel_liker", "Liker").uid
        reel("actions_like", "actions_asha", "Asha")
        val screen = feed(me)
        screen.clickDescribed("Like")
        assertTrue(exists("reels/actions_like/likes/$me"))
        assertTrue("❤️ 1.2K" in screen.texts())
        screen.click("Follow")
        assertTrue(exists("users/$me/following/actions_asha"))
        assertFalse("Follow" in screen.texts())
    }

    @Test
    fun aDoubleTapOnTheVideoLikesTheReelAndMovesTheTourOn() {
        val me = signUp("+919811300004", "reel_tapper", "Tapper").uid
        reel("actions_tap", "actions_asha", "Asha")
        val activity = activities.start(ComponentActivity::class.java)
        activity.setContent { FeedScreen(currentUserId = me, onOpenReel = { _, _ -> }, onAuthorTap = {}) }
        val screen = Screen(activity)
        screen.idle()
        OnboardingTour.stepIndex.intValue = OnboardingTour.steps.indexOfFirst { it.action == TourAction.DOUBLE_TAP }
        OnboardingTour.tourVisible.value = true
        val step = OnboardingTour.stepIndex.intValue
        val view = activity.window.decorView
        val at = SystemClock.uptimeMillis()
        // two taps 100 ms apart in the middle of the video
        for ((time, action) in listOf(at to MotionEvent.ACTION_DOWN, at + 50 to MotionEvent.ACTION_UP,
                at + 100 to MotionEvent.ACTION_DOWN, at + 150 to MotionEvent.ACTION_UP)) {
            val down = if (action == MotionEvent.ACTION_DOWN) time else time - 50
            view.dispatchTouchEvent(MotionEvent.obtain(down, time, action, view.width / 2f, view.height / 2f, 0))
            screen.idle()
        }
        OnboardingTour.tourVisible.value = false
        assertTrue(exists("reels/actions_tap/likes/$me"))
        assertEquals(step + 1, OnboardingTour.stepIndex.intValue)
    }

    @Test
    fun aCommentIsPostedAnsweredLikedAndDeleted() {
        val me = signUp("+919811300002", "reel_commenter", "Commenter").uid
        reel("actions_talk", "actions_ravi", "Ravi")
        val screen = feed(me)
        screen.click("💬 3")
        assertTrue("Be the first to comment" in screen.texts())
        screen.type("Add a comment…", "Lovely light")
        screen.clickUnlabelled()
        assertTrue(screen.texts().toString(), "Lovely light" in screen.texts())
        // a reply goes under its parent, and the thread opens to show it
        screen.click("Reply")
        screen.type("Write a reply…", "Thanks!")
        screen.clickUnlabelled()
        val texts = screen.texts()
        assertTrue(texts.toString(), texts.indexOf("Lovely light") < texts.indexOf("@Commenter Thanks!"))
        val comments = runBlocking { Firebase.firestore.collection("reels/actions_talk/comments").get().await().documents }
        val top = comments.single { it.getString("parentId") == null }
        assertEquals(top.id, comments.single { it.getString("parentId") != null }.getString("parentId"))
        screen.click("Hide replies")
        assertFalse("@Commenter Thanks!" in screen.texts())
        screen.click("—— View 1 reply")
        assertTrue("@Commenter Thanks!" in screen.texts())
        // like my comment
        screen.clickDescribed("Like comment")
        assertTrue(exists("reels/actions_talk/comments/${top.id}/clikes/$me"))
        assertTrue("1" in screen.texts())
        // delete it, after the dialog confirms
        screen.click("   Delete")
        screen.click("Delete")
        assertFalse(exists("reels/actions_talk/comments/${top.id}"))
        assertFalse("Lovely light" in screen.texts())
    }

    @Test
    fun onlyMyOwnCommentsOfferDeleteAndAnAvatarOpensTheProfile() {
        val me = signUp("+919811300003", "reel_reader", "Reader").uid
        reel("actions_read", "actions_meera", "Meera")
        write("reels/actions_read/comments/c_kabir", mapOf("uid" to "actions_kabir", "name" to "Kabir", "photoUrl" to "",
            "text" to "Great shot", "createdAt" to Timestamp(3_000_100L, 0), "likes" to 1L))
        write("reels/actions_read/comments/c_mine", mapOf("uid" to me, "name" to "Reader", "photoUrl" to "",
            "text" to "Agreed", "createdAt" to Timestamp(3_000_200L, 0), "likes" to 0L))
        val taps = mutableListOf<String>()
        val screen = feed(me, taps)
        // the backend counted the two comments written here
        screen.click("💬 5")
        val texts = screen.texts()
        // the most liked comes first, and only mine can be deleted
        assertTrue(texts.toString(), texts.indexOf("Great shot") < texts.indexOf("Agreed"))
        assertEquals(1, texts.count { it == "   Delete" })
        // the avatar, showing the commenter's initial, opens the profile
        screen.click("K")
        assertEquals(listOf("actions_kabir"), taps)
    }
}
