/*
 * The data layer's rules through Repo on the Firestore, Auth and Functions stand-ins: username
 * checks, feed paging with cursors, a live flow following a write, a long chat's newest messages,
 * and a failed write.
 */
package com.valnolia.app.data

import com.valnolia.app.loginCode
import com.google.firebase.Firebase
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.firestore
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RepoTest {
    /** Signs in as [phone] the way the app does: the code is read back from the log. */
    private suspend fun signIn(phone: String): String {
        Repo.sendLoginOtp(phone)
        Repo.verifyLoginOtp(phone, loginCode(phone))
        return Repo.myUid!!
    }

    @Test
    fun usernameRules() = runBlocking {
        signIn("+919811100001")
        Repo.completeProfile("Ravi", "repo_ravi")
        assertEquals("3-24 letters, numbers, _ or .", Repo.usernameStatus("ab"))
        assertEquals("3-24 letters, numbers, _ or .", Repo.usernameStatus("ab-c"))
        assertEquals("Can't start/end with . or _", Repo.usernameStatus("_abc"))
        assertEquals("Can't start/end with . or _", Repo.usernameStatus("abc."))
        assertEquals("Can't start/end with . or _", Repo.usernameStatus("a..b"))
        assertNull(Repo.usernameStatus("a.b_c"))
        // my own name, in any case, is free for me and taken for anyone else
        assertNull(Repo.usernameStatus("Repo_Ravi"))
        signIn("+919811100002")
        assertEquals("Taken", Repo.usernameStatus("repo_ravi"))
    }

    @Test
    fun feedsArePagedWithCursors() = runBlocking {
        val reels = Firebase.firestore.collection("reels")
        for (i in 1..9) {
            reels.document("page_$i").set(mapOf(
                "uid" to if (i % 2 == 0) "page_even" else "page_odd", "hidden" to (i == 5),
                "score" to 1_000_000L + i, "createdAt" to Timestamp(1_000L + i, 0),
            ))
        }
        val first = Repo.forYouPage(null, 3)
        val second = Repo.forYouPage(first.last, 3)
        val third = Repo.forYouPage(second.last, 3)
        // highest score first, the hidden reel left out, no reel twice
        assertEquals(listOf(9, 8, 7, 6, 4, 3, 2, 1).map { "page_$it" },
            (first.reels + second.reels + third.reels).map { it.id }.take(8))

        val even = Repo.followingPage(listOf("page_even"), null, 3)
        assertEquals(listOf("page_8", "page_6", "page_4"), even.reels.map { it.id })
        assertEquals(listOf("page_2"), Repo.followingPage(listOf("page_even"), even.last, 3).reels.map { it.id })
        assertTrue(Repo.followingPage(emptyList(), null).reels.isEmpty())
    }

    @Test
    fun followFlowFollowsWrites() = runBlocking {
        signIn("+919811100003")
        val seen = Channel<Boolean>(Channel.UNLIMITED)
        val job = launch { Repo.isFollowingFlow("someone").collect { seen.send(it) } }
        assertFalse(seen.receive())
        Repo.follow("someone", true)
        assertTrue(seen.receive())
        Repo.follow("someone", false)
        assertFalse(seen.receive())
        job.cancel()
    }

    @Test
    fun aLongChatStreamsItsNewestMessages() = runBlocking {
        val msgs = Firebase.firestore.collection("chats/repo_long/msgs")
        for (i in 1..150) msgs.document("m$i").set(mapOf("from" to "a", "text" to "$i", "at" to Timestamp(1_000L + i, 0)))
        val shown = Repo.messagesFlow("repo_long").first()
        assertEquals((51..150).map { "$it" }, shown.map { it.text })
    }

    @Test
    fun writesToAMissingProfileFail() = runBlocking {
        val uid = signIn("+919811100004")
        assertNull(Repo.getUser(uid))
        try {
            Repo.updateProfile(mapOf("bio" to "hello"))
            fail("updated a profile that does not exist")
        } catch (e: FirebaseFirestoreException) {
            assertEquals(FirebaseFirestoreException.Code.NOT_FOUND, e.code)
        }
        // the token upload swallows the same failure
        Repo.saveFcmToken("token")
    }
}
