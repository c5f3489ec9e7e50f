/*
 * The invite screen as the me tab opens it ("Wallet"): the user's referral code, the shared invite
 * link, and a friend who joined with it listed with their progress towards the reward; the
 * phone's contacts (from a phone book the test fills) invited by WhatsApp, by SMS and through any app.
 */
package com.valnolia.app.profile

import com.valnolia.app.openRoute
import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import com.google.firebase.Firebase
import com.google.firebase.firestore.firestore
import com.valnolia.app.Activities
import com.valnolia.app.data.Repo
import com.valnolia.app.signUp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowContentResolver

@RunWith(RobolectricTestRunner::class)
class InviteScreenTest {
    /**
     * Each test opens MainActivity through this rule and reaches the invite screen from the me
     * tab's "Wallet" button.
     */
    @get:Rule val activities = Activities()

    @Test
    fun walletOpensTheInviteScreenWithCodeLinkAndTheFriendsProgress() {
        // Meera signs up and signs out, then Kabir signs up and claims her referral, and then
        // Meera signs in again with the same phone number.
        Repo.auth.signOut()
        val me = signUp("9876530101", "meera.invites").uid
        Repo.auth.signOut()
        signUp("9876530102", "kabir.joins", name = "Kabir J")
        // Kabir is the signed-in user here, so the claim records him as a friend who joined
        // through Meera's uid.
        assertTrue(runBlocking { Repo.claimReferral(me) }.isSuccess)
        Repo.auth.signOut()
        // The same phone number signs back into the same uid, which the check below relies on.
        val myProfile = signUp("9876530101", "meera.invites")
        // The code is read from users/<uid>/referral/me, so the assertion matches whatever code
        // was made rather than a fixed value. .result assumes the get Task is already complete.
        val code = Firebase.firestore.document("users/$me/referral/me").get().result.getString("code")

        check(Repo.myUid == myProfile.uid)
        val (activity, screen) = activities.openRoute("me")
        // Polls up to 100 times at 20 ms, about two seconds, without idling the screen. When the
        // header never shows, the loop just ends and the click below fails.
        for (i in 0 until 100) { if ("Edit profile" in screen.texts()) break; Thread.sleep(20) }
        screen.click("Wallet")
        assertTrue("Your code: $code" in screen.texts())

        screen.click("Share invite link")
        // The share button starts a chooser, so the shared intent is read from its EXTRA_INTENT.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // Only the ending is checked: /i/ followed by the inviter's uid, whatever comes before it.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/i/$me"))

        screen.click("Your invites (1)")
        val texts = screen.texts()
        // A friend who has done nothing yet shows 0/3 reels and 0/5 watched, with the status
        // Pending.
        assertTrue(texts.containsAll(listOf("Your invites", "Kabir J", "\uD83C\uDFAC 0/3 reels   \uD83D\uDC40 0/5 watched", "Pending")))
    }

    /** The phone book: each query answers [rows] (name, number) in the columns asked for. */
    private class PhoneBook(private val rows: List<Pair<String, String>>) : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every column except Phone.NUMBER gets the name, so any projection the screen asks for
         * gets an answer. A null projection throws at projection!!.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(projection).apply { rows.forEach { (name, phone) -> addRow(projection!!.map { if (it == Phone.NUMBER) phone else name }) } }
        /**
         * Only query is used; the other methods answer null or 0 rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun contactsAreInvitedByWhatsAppBySmsGroupAndThroughAnyApp() {
        Repo.auth.signOut()
        val me = signUp("9876530103", "nila.contacts")
        // Asha K appears twice, and her second number is the same as Dev M's. The screen shows
        // only two entries, as the count of WhatsApp buttons checks.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY,
            PhoneBook(listOf("Asha K" to "+91 98765 40001", "Dev M" to "9876540002", "Asha K" to "9876540002")))
        // Granting the permission on the application lets the screen read contacts without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        check(Repo.myUid == me.uid)
        val (activity, screen) = activities.openRoute("me")
        for (i in 0 until 100) { if ("Edit profile" in screen.texts()) break; Thread.sleep(20) }
        screen.click("Wallet")
        val invite = "/i/${me.uid}"

        screen.click("Invite via\u2026")
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(invite))

        screen.click("Invite contacts")
        val texts = screen.texts()
        assertTrue(texts.containsAll(listOf("Asha K", "+91 98765 40001", "Dev M", "9876540002")))
        // There is one WhatsApp button for each of the two contacts shown.
        assertEquals(2, texts.count { it == "WhatsApp" })

        // The first WhatsApp button belongs to Asha's +91 number.
        screen.click("WhatsApp")
        val chat = shadowOf(activity).nextStartedActivity.data!!
        // "+91 98765 40001" becomes 919876540001 in the wa.me link, with the plus sign and the
        // spaces dropped.
        assertEquals("wa.me/919876540001", chat.host + chat.path)
        assertTrue(chat.getQueryParameter("text")!!.endsWith(invite))

        // Dev is tapped before Asha, yet the SMS lists Asha first, so recipients follow the list's
        // order, not the tap order.
        screen.click("Dev M")
        screen.click("Asha K")
        screen.click("Invite 2 friends by SMS")
        val sms = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        // Recipients follow smsto: joined by ";", and are decoded so the spaces read as they were
        // typed.
        assertEquals("smsto:+91 98765 40001;9876540002", sms.data.toString().let(Uri::decode))
        assertTrue(sms.getStringExtra("sms_body")!!.endsWith(invite))
    }
}
