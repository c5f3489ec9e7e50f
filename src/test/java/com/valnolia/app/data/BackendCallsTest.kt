/*
 * The jobs that go through the backend's callables, driven by Repo's own functions and checked on
 * what Repo reads back: login with the code from the log, profile and usernames, showers and the
 * chat unlock they earn, withdrawals, the badge and sponsorships with ad tracking, unpaid
 * recharges, invite rewards, direct reel uploads with the duplicate check and deletion, and account
 * deletion. Refused calls are checked for the Functions error code the callers test or show.
 * Test code alone puts credits or earnings in a wallet.
 */
package com.valnolia.app.data

import com.valnolia.app.loginCode
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.Firebase
import com.google.firebase.firestore.firestore
import com.google.firebase.functions.FirebaseFunctionsException
import com.google.firebase.functions.FirebaseFunctionsException.Code
import java.io.File
import java.net.URL
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BackendCallsTest {
    /**
     * Signs out first, so every call starts from no session and the returned uid belongs to the
     * phone just verified. The code comes from loginCode, which reads it back for that phone. The
     * !! throws if verifying left nobody signed in.
     */
    private suspend fun signIn(phone: String): String {
        Repo.auth.signOut()
        Repo.sendLoginOtp(phone)
        Repo.verifyLoginOtp(phone, loginCode(phone))
        return Repo.myUid!!
    }

    /**
     * Signs in and completes the profile, passing the username as both arguments. It returns the
     * uid from signIn.
     */
    private suspend fun newUser(phone: String, username: String) = signIn(phone).also { Repo.completeProfile(username, username) }

    /**
     * Writes fields straight to the user document, not through a callable. This is how the tests
     * seed wallet credits and earnings.
     */
    private fun give(uid: String, vararg fields: Pair<String, Any>) = Firebase.firestore.document("users/$uid").update(fields.toMap())

    /**
     * Sets up the smallest reel document these tests need: an owner uid and hidden set to false.
     */
    private fun reel(id: String, uid: String) = Firebase.firestore.document("reels/$id").set(mapOf("uid" to uid, "hidden" to false))

    /**
     * Runs the call inside its own runBlocking and keeps any exception it throws. The assertion
     * fails if the call succeeds or throws something other than FirebaseFunctionsException,
     * because the code read back is then null.
     */
    private fun refused(code: Code, call: suspend () -> Unit) {
        val e = runCatching { runBlocking { call() } }.exceptionOrNull()
        assertEquals(code, (e as? FirebaseFunctionsException)?.code)
    }

    @Test
    fun loginSignsInOnlyWithTheCodeSentToThatPhone() = runBlocking {
        Repo.auth.signOut()
        Repo.sendLoginOtp("9876500001")
        val code = loginCode("9876500001")
        // Builds a wrong code from the real one: add 1, wrap at 1,000,000, then pad to six digits.
        // For example, 999999 becomes 000000. The session must still be empty afterwards.
        refused(Code.INVALID_ARGUMENT) { Repo.verifyLoginOtp("9876500001", ((code.toInt() + 1) % 1_000_000).toString().padStart(6, '0')) }
        assertNull(Repo.myUid)
        Repo.verifyLoginOtp("9876500001", code)
        val uid = Repo.myUid!!
        // Signing in again with the same phone has to give back the same uid.
        assertEquals(uid, signIn("9876500001"))
        // A five-digit number is refused before any code is sent.
        refused(Code.INVALID_ARGUMENT) { Repo.sendLoginOtp("12345") }
    }

    @Test
    fun completedProfileHoldsItsUsernameAndChangesWaitThirtyDays() = runBlocking {
        val asha = newUser("9876500011", "asha.k")
        assertEquals("asha.k", Repo.getUser(asha)!!.username)
        // A user's own username counts as free for that user.
        assertNull(Repo.usernameStatus("asha.k"))
        val bina = signIn("9876500012")
        assertNull(Repo.getUser(bina))
        // The lookup ignores case, so "Asha.K" clashes with "asha.k".
        assertEquals("Taken", Repo.usernameStatus("Asha.K"))
        refused(Code.ALREADY_EXISTS) { Repo.completeProfile("Bina", "asha.k") }
        Repo.completeProfile("Bina", "bina.s")
        signIn("9876500011")
        Repo.changeUsername("asha.r")
        // A second change straight after the first falls inside the thirty-day wait, so it is
        // refused.
        refused(Code.FAILED_PRECONDITION) { Repo.changeUsername("asha.q") }
        signIn("9876500012")
        // Once changed, the old username is free for other users.
        assertNull(Repo.usernameStatus("asha.k"))
        assertEquals("Taken", Repo.usernameStatus("asha.r"))
    }

    @Test
    fun showersPayTheCreatorAndUnlockTheirChat() = runBlocking {
        val creator = newUser("9876500021", "chandra")
        reel("shower1", creator)
        // Sets the chat unlock threshold to 50. It is set before the fan signs in.
        Repo.setChatUnlock(50)
        val fan = newUser("9876500022", "fan.one")
        give(fan, "walletCredits" to 60)
        val creatorProfile = Repo.getUser(creator)!!
        assertFalse(Repo.canMessage(creatorProfile))
        // The wallet drops from 60 to 10 over the two showers, so each "s10" costs 10. Two of them
        // make 20, which is below 50, so chat stays locked. This first gift makes the fan the top
        // gifter.
        assertEquals(true, Repo.sendShower("shower1", "s10", 2)["topGifter"])
        assertFalse(Repo.canMessage(creatorProfile))
        Repo.sendShower("shower1", "s10", 3)
        assertTrue(Repo.canMessage(creatorProfile))
        // With only 10 credits left, an "s50" shower fails its precondition. Nothing is charged,
        // as the next assertion shows.
        refused(Code.FAILED_PRECONDITION) { Repo.sendShower("shower1", "s50", 1) }
        assertEquals(10L, Repo.getUser(fan)!!.walletCredits)
        assertEquals(listOf(fan to 50L), Repo.topGifters("shower1").map { it.uid to it.credits })
        // The fan's 50 credits turn into 3000 paise of earnings for the creator.
        assertEquals(3000L, Repo.getUser(creator)!!.earningsPaise)
    }

    @Test
    fun withdrawalTakesNoMoreThanTheEarnings() = runBlocking {
        val uid = newUser("9876500031", "payee")
        give(uid, "earningsPaise" to 30_000)
        // 40,000 paise is more than the 30,000 earned, so it is refused. The malformed UPI id on
        // the next line is refused as an invalid argument instead.
        refused(Code.FAILED_PRECONDITION) { Repo.requestWithdrawal(40_000, "payee@upi") }
        refused(Code.INVALID_ARGUMENT) { Repo.requestWithdrawal(10_000, "not a upi id") }
        Repo.requestWithdrawal(10_000, "payee@upi")
        assertEquals(listOf(10_000L to "pending"), Repo.withdrawalsFlow().first().map { it.amountPaise to it.status })
        assertEquals(20_000L, Repo.getUser(uid)!!.earningsPaise)
    }

    @Test
    fun verifiedCreatorAcceptsASponsorshipThatThenRunsOnTheirReels() = runBlocking {
        val creator = newUser("9876500041", "kavya")
        give(creator, "walletCredits" to 29)
        reel("sponsored1", creator)
        // Sponsor links are refused with PERMISSION_DENIED while the creator has no badge.
        refused(Code.PERMISSION_DENIED) { Repo.setSponsorLinks(listOf(SponsorLink("Shop", "https://shop.example"))) }
        Repo.buyBadgeWithCredits()
        assertTrue(Repo.getUser(creator)!!.isVerified)
        // Ad space at 10 credits a day is the price the sponsorship below is charged at.
        Repo.updateProfile(mapOf("adSpace" to mapOf("enabled" to true, "creditsPerDay" to 10)))
        val sponsor = newUser("9876500042", "brand.co")
        give(sponsor, "walletCredits" to 100)
        // A 91-day request is refused, while 5 days is accepted. At 10 credits a day, the 5 days
        // take 50 of the sponsor's 100 credits when the request is made.
        refused(Code.INVALID_ARGUMENT) { Repo.requestSponsorship(creator, 91, "Brand", "Try it", "https://brand.example", "") }
        Repo.requestSponsorship(creator, 5, "Brand", "Try it", "https://brand.example", "")
        assertEquals(50L, Repo.getUser(sponsor)!!.walletCredits)
        // Switches back to the creator, who alone sees and answers the request as creator.
        signIn("9876500041")
        val request = Repo.sponsorshipsFlow(asCreator = true).first().single()
        assertEquals("pending", request.status)
        Repo.respondSponsorship(request.id, accept = true)
        // An answered request can't be answered again.
        refused(Code.FAILED_PRECONDITION) { Repo.respondSponsorship(request.id, accept = false) }
        assertEquals("Brand", Repo.getReel("sponsored1")!!.sponsor!!.brandName)
        // The creator is paid 3000 paise once they accept.
        assertEquals(3000L, Repo.getUser(creator)!!.earningsPaise)
        // One impression with no click shows up as a count of 1 on that reel's sponsorship record.
        Repo.trackAd(request.id, "sponsored1", click = false)
        assertEquals(listOf(1L), Repo.sponsorshipReels(request.id).map { it.impressions })
    }

    @Test
    fun rechargeIsNeverVerifiedWithoutAPayment() = runBlocking {
        val uid = newUser("9876500051", "buyer")
        // A 99 order is priced at 9900 paise.
        val order = Repo.createRechargeOrder(99)
        assertEquals(9900L, order.amountPaise)
        // Both verifications are refused because no payment exists. The wallet stays at 0.
        refused(Code.FAILED_PRECONDITION) { Repo.verifyRecharge(order.orderId, "pay_1", "sig") }
        refused(Code.FAILED_PRECONDITION) { Repo.verifyPlayPurchase("credits_99", "token") }
        assertEquals(0L, Repo.getUser(uid)!!.walletCredits)
    }

    @Test
    fun inviterIsRewardedOnceTheFriendPostsAndWatches() = runBlocking {
        val inviter = newUser("9876500061", "inviter")
        val friend = newUser("9876500062", "friend")
        // newUser left the friend signed in, so it is the friend who claims. A second claim fails.
        assertTrue(Repo.claimReferral(inviter).isSuccess)
        assertTrue(Repo.claimReferral(inviter).isFailure)
        (1..3).forEach { reel("friendReel$it", friend) }
        (1..5).forEach { reel("otherReel$it", inviter); Repo.markWatched("otherReel$it") }
        // The friend posted 3 reels and watched 5 of the inviter's reels. After signing back in,
        // the inviter holds 5 credits and the referral reads as rewarded.
        signIn("9876500061")
        assertEquals(5L, Repo.getUser(inviter)!!.walletCredits)
        assertEquals(listOf(friend to "rewarded"), Repo.myReferralsFlow().first().map { it.uid to it.status })
    }

    @Test
    fun directUploadPostsTheReelWhichOnlyItsOwnerCanDelete() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Switches on the direct-upload path through the app config, then refreshes Cdn to pick it
        // up. The end of the test deletes the config and refreshes again.
        Firebase.firestore.document("config/app").set(mapOf("r2Uploads" to true))
        Cdn.init(context)
        Cdn.refresh(context)
        val owner = newUser("9876500071", "uploader")
        val video = File(context.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(5000) { it.toByte() }) }
        val hashes = listOf("f0f0f0f0f0f0f0f0", "0123456789abcdef", "ffff0000ffff0000")
        val profile = Repo.getUser(owner)!!
        Repo.uploadReel(profile, "direct1", Uri.fromFile(video), null, false, "first", 12_000, hashes) {}
        // A second upload under the same id must leave the reel readable.
        Repo.uploadReel(profile, "direct1", Uri.fromFile(video), null, false, "first", 12_000, hashes) {}
        val posted = Repo.getReel("direct1")!!
        // The posted URL has to serve exactly the bytes of the local file.
        assertTrue(URL(posted.videoUrl).readBytes().contentEquals(video.readBytes()))
        // 12 goes with the 12_000 given to uploadReel. Only the stored hashes match; the three
        // unrelated ones don't.
        assertTrue(Repo.checkDuplicate(12, hashes))
        assertFalse(Repo.checkDuplicate(12, listOf("0000000000000000", "1111111111111111", "2222222222222222")))
        newUser("9876500072", "other")
        // Another user can't delete the reel. Its owner, signed in again, can.
        refused(Code.PERMISSION_DENIED) { Repo.deleteReel("direct1") }
        signIn("9876500071")
        Repo.deleteReel("direct1")
        assertNull(Repo.getReel("direct1"))
        Firebase.firestore.document("config/app").delete()
        Cdn.refresh(context)
    }

    @Test
    fun deletedAccountFreesItsUsernameAndTheNumberStartsAfresh() = runBlocking {
        val uid = newUser("9876500081", "dora")
        Repo.deleteMyAccount()
        assertNull(Repo.myUid)
        // The same phone number gets a fresh uid with no profile, and the old username is free
        // again.
        assertNotEquals(uid, signIn("9876500081"))
        assertNull(Repo.getUser(Repo.myUid!!))
        assertNull(Repo.usernameStatus("dora"))
    }
}
