/*
 * Messages reached in MainActivity as the main screen routes them: the me tab's Messages icon opens
 * the inbox, where who may message me is set (DM privacy, or supporters above an unlock minimum
 * for an adult) and a new message finds users and the ones I follow; a reel's share sheet searches
 * for a user to send it to, as does the new message route given a reel; a thread's menu blocks and
 * unblocks the other user and opens their profile.
 */
package com.valnolia.app

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.nav.ChatScreen
import app.nav.FeedScreen
import app.nav.NavEvent
import app.ui.MainNavGraph
import com.google.firebase.Firebase
import com.google.firebase.Timestamp
import com.google.firebase.firestore.firestore
import com.valnolia.app.data.Repo
import com.valnolia.app.data.UserProfile
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class MessagesTest {
    /**
     * The rule starts the activities these tests host.
     */
    @get:Rule val activities = Activities()

    private val db = Firebase.firestore
    /**
     * Ids of the reels a test writes, deleted after it.
     */
    private val written = mutableListOf<String>()

    @Before
    fun signedOut() = Repo.auth.signOut()

    /**
     * Unpauses the choreographer, which the block-menu test leaves paused, then deletes the
     * written reels without waiting for the deletes.
     */
    @After
    fun deleteReels() {
        ShadowChoreographer.setPaused(false)
        written.forEach { db.document("reels/$it").delete() }
    }

    /**
     * Sets verifiedUntil to seven days ahead (7 × 86400 = 604800 seconds); the searches below find
     * a verified user and leave out one whose username matches but who is not verified.
     */
    private fun verified(user: UserProfile) =
        db.document("users/${user.uid}").update("verifiedUntil", Timestamp(Timestamp.now().seconds + 7 * 86400, 0))

    /**
     * Up to 200 rounds of letting the screen idle, then sleeping 20 ms, before it gives up with an
     * AssertionError.
     */
    private fun waitFor(screen: Screen, done: () -> Boolean) {
        repeat(200) { screen.idle(); if (done()) return; Thread.sleep(20) }
        throw AssertionError("timed out")
    }

    /** MainActivity showing the me tab of [me], or the chat route it opens, as the main screen does. */
    private fun meTab(me: UserProfile): Screen {
        // The me tab shows whoever is signed in, so [me] must be the user signed up last.
        check(Repo.myUid == me.uid)
        val screen = activities.openRoute("me").second
        // Waits for "Edit profile" as the sign that the me tab has loaded.
        waitFor(screen) { "Edit profile" in screen.texts() }
        return screen
    }

    private fun chat(type: String, id: String, me: UserProfile): Screen {
        val activity = activities.start(MainActivity::class.java)
        // Arguments are positional: chat type, chat id, then the current profile.
        activity.setContent { ChatScreen(type, id, me) }
        return Screen(activity)
    }

    @Test
    fun whoMayMessageMeIsSavedFromTheInbox() {
        val me = signUp("+919833500001", "ada_privacy")
        val screen = meTab(me)
        screen.clickDescribed("Messages")
        screen.clickDescribed("Who can message me")
        screen.click("Nobody")
        screen.click("Save")
        // Waits for the "Saved" toast before reading the stored setting.
        waitFor(screen) { ShadowToast.getTextOfLatestToast() == "Saved" }
        assertEquals("nobody", runBlocking { Repo.getUser(me.uid)!!.dmPrivacy })
        // supporters only, above a minimum, which only an adult may set
        screen.clickDescribed("Who can message me")
        screen.click("Supporters")
        screen.type("Credits to unlock chat", "50")
        // Save stays disabled until the box below is ticked.
        assertFalse(screen.isEnabled("Save"))
        screen.tick()
        screen.click("Save")
        // Polls the stored profile until dmShowerMin reads 50, then checks the privacy mode.
        waitFor(screen) { runBlocking { Repo.getUser(me.uid)!!.dmShowerMin } == 50L }
        assertEquals("supporters", runBlocking { Repo.getUser(me.uid)!!.dmPrivacy })
    }

    @Test
    fun aNewMessageFindsVerifiedUsersAndListsTheOnesIFollow() {
        val kai = signUp("+919833500002", "kai_found")
        verified(kai)
        // lea's username also contains "kai", but she is not verified, so the search below must
        // leave her out.
        val lea = signUp("+919833500003", "kai_hidden")
        val ben = signUp("+919833500004", "ben_followed")
        // me signs up last and is therefore the user signed in, who follows ben.
        val me = signUp("+919833500005", "ola_newchat")
        runBlocking { Repo.follow(ben.uid, true) }
        val screen = chat("inbox", "inbox", me)
        screen.clickDescribed("New message")
        // The followed user is listed before anything is typed.
        waitFor(screen) { "@ben_followed" in screen.texts() }
        screen.type("Search @username", "kai")
        waitFor(screen) { "@kai_found" in screen.texts() }
        assertFalse("@${lea.username}" in screen.texts())
        screen.click("@kai_found")
        // Tapping a search result opens a thread with that user.
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("kai_found", "Message…", "Send")))
    }

    @Test
    fun theShareSheetSearchSendsTheReelToAFoundUser() {
        val tia = signUp("+919833500006", "tia_search")
        verified(tia)
        val me = signUp("+919833500007", "raj_search")
        // A shares count of 3 gives the share button its "↗️ 3" label.
        db.document("reels/search_reel").also { written += "search_reel" }.set(mapOf(
            "uid" to tia.uid, "authorName" to "Tia", "authorUsername" to "tia_search", "caption" to "Harbour lights",
            "videoUrl" to "https://cdn.example/v/search_reel.mp4", "shares" to 3L, "hidden" to false, "score" to 97_000_000L,
            "createdAt" to Timestamp(3_200_000L, 0),
        ))
        val activity = activities.start(MainActivity::class.java)
        activity.setContent { FeedScreen(currentUserId = me.uid, onOpenReel = { _, _ -> }, onAuthorTap = {}) }
        val feed = Screen(activity)
        feed.click("↗️ 3")
        feed.click("Search")
        // the main screen opens its chat route for the search
        assertEquals(NavEvent.OpenChat("search", "search_reel"), activity.navEvents.value)
        val screen = chat("search", "search_reel", me)
        screen.type("Search @username", "tia")
        waitFor(screen) { "@tia_search" in screen.texts() }
        screen.click("@tia_search")
        // In the thread a sent reel shows as "▶ caption · @username".
        waitFor(screen) { "▶ Harbour lights · @tia_search" in screen.texts() }
        assertEquals("Sent to tia_search", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theNewMessageRouteWithAReelSendsThatReel() {
        val uma = signUp("+919833500010", "uma_route")
        verified(uma)
        val me = signUp("+919833500011", "dev_route")
        db.document("reels/route_reel").also { written += "route_reel" }.set(mapOf(
            "uid" to uma.uid, "authorUsername" to "uma_route", "caption" to "Monsoon", "hidden" to false,
        ))
        val activity = activities.start(MainActivity::class.java)
        // Set inside setContent, so it is usable only once the composition has run.
        lateinit var nav: NavHostController
        activity.setContent { nav = rememberNavController(); MainNavGraph()(nav, me, activity) }
        val screen = Screen(activity)
        // Lets the composition run so that nav is set before navigate is called.
        screen.idle()
        // The reel query parameter makes the new-message route send that reel to the chosen user.
        nav.navigate("newchat?reel=route_reel")
        screen.type("Search @username", "uma")
        waitFor(screen) { "@uma_route" in screen.texts() }
        screen.click("@uma_route")
        waitFor(screen) { ShadowToast.getTextOfLatestToast() == "Sent to uma_route" }
    }

    @Test
    fun aThreadsMenuBlocksAndUnblocksAndOpensTheProfile() {
        val bob = signUp("+919833500008", "bob_block")
        val amy = signUp("+919833500009", "amy_block")
        // The document whose existence means amy has blocked bob.
        val blocked = db.document("users/${amy.uid}/blocked/${bob.uid}")
        val screen = chat("direct", bob.uid, amy)
        assertTrue("bob_block" in screen.texts())
        // a menu's popup asks for frames as long as it shows: they come only as the clock moves
        ShadowChoreographer.setPaused(true)
        // Advances the clock 60 steps of 16 ms, about a second, drawing a frame at each step.
        fun frames() = repeat(60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        fun menu(item: String) {
            screen.clickDescribed("More")
            frames()
            // clickOf returns the click as a function, which the trailing () runs on the popup's
            // item.
            clickOf(latestWindow("PopupLayout"), item)()
            frames()
        }
        menu("Block")
        // Polls until the menu's Block writes the block document.
        waitFor(screen) { blocked.get().result.exists() }
        menu("Unblock")
        waitFor(screen) { !blocked.get().result.exists() }
        menu("View profile")
        // "View profile" opens bob's profile, which shows his @username.
        assertTrue(screen.texts().toString(), "@bob_block" in screen.texts())
    }
}
