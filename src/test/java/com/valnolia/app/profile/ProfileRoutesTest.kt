/*
 * The profile destinations of the main screen, hosted in a plain activity with the stand-ins
 * behind them: another user's profile (follow and unfollow, message, back) and the me tab (its
 * header, and the profile editor it opens).
 */
package com.valnolia.app.profile

import com.valnolia.app.signUp
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.nav.MeMlmScreen
import app.nav.UserProfileScreen
import com.google.firebase.Firebase
import com.google.firebase.firestore.firestore
import com.valnolia.app.Activities
import com.valnolia.app.MainActivity
import com.valnolia.app.Screen
import com.valnolia.app.data.Repo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileRoutesTest {
    @get:Rule val activities = Activities()

    private fun signIn(phone: String, username: String): String {
        Repo.auth.signOut()
        return signUp(phone, username).uid
    }

    @Test
    fun anotherUsersProfileFollowsOpensTheirChatAndGoesBack() {
        val other = signIn("9876510001", "tara.m")
        val me = signIn("9876510002", "ravi.p")
        val myProfile = runBlocking { Repo.getUser(me)!! }
        val opened = mutableListOf<String>()
        val activity = activities.start(ComponentActivity::class.java)
        activity.setContent {
            UserProfileScreen(other, myProfile, onBack = { opened += "back" }, onOpenReel = { opened += "reel " + it.id },
                onOpenCampaign = {}, onOpenGroupChat = {}, onOpenDirect = { opened += "direct $it" })
        }
        val screen = Screen(activity)
        assertTrue("@tara.m" in screen.texts())
        screen.click("Follow")
        assertTrue(runBlocking { Repo.followingIds() } == listOf(other))
        screen.click("Following")
        assertTrue(runBlocking { Repo.followingIds() }.isEmpty())
        assertTrue("Follow" in screen.texts())
        screen.click("Message")
        assertEquals(listOf("direct $other"), opened)
        assertTrue("@tara.m" in screen.texts())
        screen.clickDescribed("Back")
        assertEquals(listOf("direct $other", "back"), opened)
    }

    @Test
    fun meTabShowsTheOwnProfileAndOpensTheEditor() {
        val me = signIn("9876510003", "neha.j")
        val myProfile = runBlocking { Repo.getUser(me)!! }
        val activity = activities.start(MainActivity::class.java)
        activity.setContent { MeMlmScreen(myProfile, onAuthorTap = {}, onOpenChat = { _, _ -> }) }
        val screen = Screen(activity)
        val texts = screen.texts()
        assertTrue(texts.containsAll(listOf("@neha.j", "Edit profile", "Share profile", "Post your first reel with the + button")))
        assertTrue("Message" !in texts)
        screen.click("Edit profile")
        assertTrue("Log out" in screen.texts())
        screen.clickDescribed("Back")
        assertTrue("@neha.j" in screen.texts())
    }

    @Test
    fun aReelOfMyGridOpensOverTheApp() {
        val me = signIn("9876510004", "isha.r")
        Firebase.firestore.document("reels/grid_mine").set(mapOf("uid" to me, "caption" to "Sunset ride", "views" to 4321L,
            "hidden" to false, "createdAt" to com.google.firebase.Timestamp.now()))
        val myProfile = runBlocking { Repo.getUser(me)!! }
        val activity = activities.start(MainActivity::class.java)
        activity.setContent { MeMlmScreen(myProfile, onAuthorTap = {}, onOpenChat = { _, _ -> }) }
        val screen = Screen(activity)
        screen.click("4.3K")
        assertTrue(screen.texts().toString(), "Sunset ride" in screen.texts())
    }
}
