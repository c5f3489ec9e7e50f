/*
 * Chat jobs through the main screen's chat route (app.nav.ChatScreen): sending a message and
 * seeing it (with "Seen" once the other side has read it), the inbox listing a chat and opening it,
 * opening a reel shared in a message, unsending; and who may message whom (Repo.canMessage), with
 * the thread's notice for a supporters-only user below the unlock minimum.
 */
package com.valnolia.app

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.nav.ChatScreen
import com.google.firebase.Firebase
import com.google.firebase.Timestamp
import com.google.firebase.firestore.firestore
import com.valnolia.app.data.Repo
import com.valnolia.app.data.UserProfile
import com.valnolia.app.data.chatIdFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    @get:Rule val activities = Activities()

    @Before
    fun signedOut() = Repo.auth.signOut()

    private fun chat(type: String, id: String, me: UserProfile): Screen {
        val activity = activities.start(ComponentActivity::class.java)
        activity.setContent { ChatScreen(chatType = type, chatId = id, currentProfile = me) }
        return Screen(activity)
    }

    @Test
    fun sendAMessageAndSeeIt() {
        val bob = signUp("+919833300001", "bob_chat")
        val amy = signUp("+919833300002", "amy_chat")
        val screen = chat("direct", bob.uid, amy)
        screen.type("Message…", "  hello bob ")
        screen.click("Send")
        assertTrue("hello bob" in screen.texts())
        assertFalse("Seen" in screen.texts())
        // bob opens the chat
        signUp("+919833300001", "bob_chat")
        runBlocking { Repo.markChatRead(chatIdFor(amy.uid, bob.uid)) }
        assertTrue("Seen" in screen.texts())
    }

    @Test
    fun inboxListsAChat() {
        val cid = signUp("+919833300003", "cid_chat")
        val dee = signUp("+919833300004", "dee_chat")
        runBlocking { Repo.sendMessage(cid.uid, "see you at 5") }
        val screen = chat("ai", "inbox", dee)
        assertTrue(screen.texts().containsAll(listOf("cid_chat", "see you at 5")))
        screen.click("cid_chat")
        assertTrue(screen.texts().containsAll(listOf("see you at 5", "Message…", "Send")))
    }

    @Test
    fun openASharedReel() {
        val ivy = signUp("+919833300009", "ivy_chat")
        val jay = signUp("+919833300010", "jay_chat")
        Firebase.firestore.document("reels/chat_reel").set(mapOf(
            "uid" to ivy.uid, "authorName" to "Ivy", "authorUsername" to "ivy_chat", "caption" to "Monsoon walk",
            "hidden" to false, "createdAt" to Timestamp(3_000_000L, 0),
        ))
        runBlocking { Repo.sendReel(ivy.uid, Repo.getReel("chat_reel")!!) }
        val screen = chat("direct", ivy.uid, jay)
        screen.click("▶ Monsoon walk · @ivy_chat")
        assertTrue(screen.texts().containsAll(listOf("Ivy", "Monsoon walk")))
        assertFalse("Send" in screen.texts())
    }

    @Test
    fun unsend() {
        val eve = signUp("+919833300005", "eve_chat")
        val fay = signUp("+919833300006", "fay_chat")
        runBlocking { Repo.sendMessage(eve.uid, "oops") }
        val screen = chat("direct", eve.uid, fay)
        screen.longClick("oops")
        screen.click("Unsend")
        assertFalse("oops" in screen.texts())
    }

    @Test
    fun whoMayMessage() = runBlocking {
        val gus = signUp("+919833300007", "gus_chat")
        Repo.setChatUnlock(100)
        val hal = signUp("+919833300008", "hal_chat")
        val gusNow = Repo.getUser(gus.uid)!!
        val support = Firebase.firestore.document("users/${gus.uid}/supporters/${hal.uid}")
        support.set(mapOf("credits" to 99L))
        assertFalse(Repo.canMessage(gusNow))
        // below the minimum the thread tells the price instead of showing the input
        val screen = chat("direct", gus.uid, hal)
        assertTrue("💬 Chat unlocks at 🪙 100 showered" in screen.texts())
        assertFalse("Send" in screen.texts())
        support.set(mapOf("credits" to 100L))
        assertTrue(Repo.canMessage(gusNow))

        val nobody = gusNow.copy(dmPrivacy = "nobody")
        assertFalse(Repo.canMessage(nobody))
        // once they have written in our chat, their privacy no longer stops me
        signUp("+919833300007", "gus_chat")
        Repo.sendMessage(hal.uid, "hi hal")
        signUp("+919833300008", "hal_chat")
        assertTrue(Repo.canMessage(nobody))
        // but their block does
        Firebase.firestore.document("users/${gus.uid}/blocked/${hal.uid}").set(emptyMap())
        assertFalse(Repo.canMessage(gusNow))
    }
}
