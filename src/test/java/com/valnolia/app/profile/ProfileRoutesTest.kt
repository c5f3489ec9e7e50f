/*
 * The profile routes of the main screen (MainNavGraph), reached from MainActivity as the
 * app's navigation events open them, with the stand-ins behind them: another user's profile (follow
 * and unfollow, message, back), the me tab (its header, and the profile editor it opens) and a reel
 * of my grid, whose share sheet's search tile opens the new message screen.
 */
package com.valnolia.app.profile

import com.valnolia.app.signUp
import com.valnolia.app.openRoute
import com.google.firebase.Firebase
import com.google.firebase.firestore.firestore
import com.valnolia.app.Activities
import com.valnolia.app.Screen
import com.valnolia.app.data.Repo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A tall screen, so the profile's grid is laid out below its header and the bottom bar. */
@Config(qualifiers = "w400dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class ProfileRoutesTest {
    @get:Rule val activities = Activities()

    private fun signIn(phone: String, username: String): String {
        Repo.auth.signOut()
        return signUp(phone, username).uid
    }

    private fun waitFor(screen: Screen, text: String) {
        repeat(100) { screen.idle(); if (text in screen.texts()) return; Thread.sleep(20) }
        throw AssertionError("no \"$text\" in ${screen.texts()}")
    }

    @Test
    fun anotherUsersProfileFollowsOpensTheirChatAndGoesBack() {
        val other = signIn("9876510001", "tara.m")
        signIn("9876510002", "ravi.p")
        val (activity, screen) = activities.openRoute("user/$other")
        waitFor(screen, "@tara.m")
        screen.click("Follow")
        assertTrue(runBlocking { Repo.followingIds() } == listOf(other))
        screen.click("Following")
        assertTrue(runBlocking { Repo.followingIds() }.isEmpty())
        assertTrue("Follow" in screen.texts())
        screen.click("Message")
        waitFor(screen, "Message\u2026")
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor(screen, "@tara.m")
        screen.clickDescribed("Back")
        waitFor(screen, "Home")
        assertTrue("@tara.m" !in screen.texts())
    }

    @Test
    fun meTabShowsTheOwnProfileAndOpensTheEditor() {
        signIn("9876510003", "neha.j")
        val (_, screen) = activities.openRoute("me")
        waitFor(screen, "@neha.j")
        val texts = screen.texts()
        assertTrue(texts.containsAll(listOf("Edit profile", "Share profile", "Post your first reel with the + button")))
        assertTrue("Message" !in texts)
        screen.click("Edit profile")
        waitFor(screen, "Log out")
        screen.clickDescribed("Back")
        waitFor(screen, "@neha.j")
    }

    @Test
    fun aReelOfMyGridOpensItsPageWhoseSearchTileFindsSomeoneToSendItTo() {
        val me = signIn("9876510004", "isha.r")
        Firebase.firestore.document("reels/grid_mine").set(mapOf("uid" to me, "caption" to "Sunset ride", "views" to 4321L,
            "hidden" to false, "createdAt" to com.google.firebase.Timestamp.now()))
        val (_, screen) = activities.openRoute("me")
        waitFor(screen, "4.3K")
        screen.click("4.3K")
        waitFor(screen, "Sunset ride")
        // the page's share sheet: its search tile opens the new message screen for this reel
        screen.click("\u2197\ufe0f 0")
        screen.click("Search")
        waitFor(screen, "Send to")
    }
}
