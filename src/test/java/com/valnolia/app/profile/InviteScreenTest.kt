/*
 * The invite screen as the me tab opens it ("Wallet"): the user's referral code, the shared invite
 * link, and a friend who joined with it listed with their progress towards the reward.
 */
package com.valnolia.app.profile

import com.valnolia.app.openRoute
import android.content.Intent
import androidx.activity.compose.setContent
import com.google.firebase.Firebase
import com.google.firebase.firestore.firestore
import com.valnolia.app.Activities
import com.valnolia.app.MainActivity
import com.valnolia.app.Screen
import com.valnolia.app.data.Repo
import com.valnolia.app.signUp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InviteScreenTest {
    @get:Rule val activities = Activities()

    @Test
    fun walletOpensTheInviteScreenWithCodeLinkAndTheFriendsProgress() {
        Repo.auth.signOut()
        val me = signUp("9876530101", "meera.invites").uid
        Repo.auth.signOut()
        signUp("9876530102", "kabir.joins", name = "Kabir J")
        assertTrue(runBlocking { Repo.claimReferral(me) }.isSuccess)
        Repo.auth.signOut()
        val myProfile = signUp("9876530101", "meera.invites")
        val code = Firebase.firestore.document("users/$me/referral/me").get().result.getString("code")

        check(Repo.myUid == myProfile.uid)
        val (activity, screen) = activities.openRoute("me")
        for (i in 0 until 100) { if ("Edit profile" in screen.texts()) break; Thread.sleep(20) }
        screen.click("Wallet")
        assertTrue("Your code: $code" in screen.texts())

        screen.click("Share invite link")
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/i/$me"))

        screen.click("Your invites (1)")
        val texts = screen.texts()
        assertTrue(texts.containsAll(listOf("Your invites", "Kabir J", "\uD83C\uDFAC 0/3 reels   \uD83D\uDC40 0/5 watched", "Pending")))
    }
}
