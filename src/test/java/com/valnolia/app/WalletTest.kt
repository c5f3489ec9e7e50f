/*
 * Wallet jobs as a user reaches them, through the main screen's wallet tab in MainActivity: the
 * list (balance, transactions, the sponsorships link), a withdrawal through the payout form (a
 * bad UPI ID refused, then requested and listed), one past the earnings refused, a paid
 * withdrawal's copyable UTR, and a recharge of a picked pack, which ends unpaid at the checkout
 * (billing doesn't connect, no store or checkout answers here), or without a Play install only
 * tells where recharge is offered. Test code alone puts earnings or transactions in a wallet.
 */
package com.valnolia.app

import android.app.Application
import android.content.ClipboardManager
import android.text.InputType
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.Firebase
import com.google.firebase.Timestamp
import com.google.firebase.firestore.firestore
import com.valnolia.app.data.Repo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
// Tall enough that the wallet's list composes every row.
@Config(qualifiers = "w400dp-h2400dp")
class WalletTest {
    @get:Rule
    val activities = Activities()

    @Before
    fun signedOut() = Repo.auth.signOut()

    private lateinit var activity: MainActivity

    /** Signs a new user in with [earningsPaise] earned, starts the app and opens its wallet tab. */
    private fun wallet(phone: String, earningsPaise: Long): Screen {
        signUp(phone, "w$phone", "W$phone")
        Firebase.firestore.document("users/${Repo.myUid}").update("earningsPaise", earningsPaise)
        val (started, screen) = activities.startReturning()
        activity = started
        waitFor(screen) { "Wallet" in screen.texts() }
        screen.click("Wallet")
        waitFor(screen) { "Balance" in screen.texts() }
        return screen
    }

    private fun waitFor(screen: Screen, done: () -> Boolean) {
        repeat(100) { screen.idle(); if (done()) return; Thread.sleep(20) }
        throw AssertionError("timed out on ${screen.texts()}")
    }

    @Test
    fun listShowsBalanceTransactionsAndOpensSponsorships() {
        val screen = wallet("9876531006", 12_345)
        assertTrue(screen.texts().containsAll(listOf("Rs 123", "No transactions yet")))
        Firebase.firestore.document("transactions/t9876531006").set(mapOf(
            "uid" to Repo.myUid, "type" to "gift_received", "credits" to 25L, "createdAt" to Timestamp.now(),
        ))
        waitFor(screen) { "Shower received" in screen.texts() }
        assertTrue("+25 \uD83E\uDE99" in screen.texts())
        assertFalse("No transactions yet" in screen.texts())
        screen.click("Sponsorships \u2192")
        assertTrue("Requests to me (0)" in screen.texts())
    }

    @Test
    fun payoutFormRefusesABadUpiIdThenRequestsTheWithdrawal() {
        val screen = wallet("9876531001", 30_000)
        screen.click("Withdraw")
        assertTrue(screen.texts().containsAll(listOf("Withdraw to UPI", "You can withdraw up to Rs 300", "UPI ID (name@bank)")))
        // IFSC and SWIFT codes hold letters
        assertEquals(InputType.TYPE_CLASS_TEXT, screen.inputClass("IFSC / SWIFT / UPI app"))
        screen.type("UPI / bank account", "payee")
        screen.click("Request")
        assertEquals("Enter a valid UPI ID.", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.texts().toString(), "Rs 300" in screen.texts())
        screen.click("Withdraw")
        screen.type("UPI / bank account", "payee@upi")
        screen.click("Request")
        assertEquals("Withdrawal requested", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.texts().containsAll(listOf("Rs 0", "₹300", "to payee@upi", "Processing", "Withdrawal requested")))
    }

    @Test
    fun withdrawalPastTheEarningsIsRefused() {
        val screen = wallet("9876531002", 30_000)
        screen.click("Withdraw")
        screen.type("300", "301")
        screen.type("UPI / bank account", "payee@upi")
        screen.click("Request")
        assertEquals("You can withdraw up to ₹300.", ShadowToast.getTextOfLatestToast())
        assertTrue("Rs 300" in screen.texts())
        assertFalse("Processing" in screen.texts())
    }

    @Test
    fun paidWithdrawalCopiesItsUtr() {
        val screen = wallet("9876531003", 0)
        Firebase.firestore.document("withdrawals/w9876531003").set(mapOf(
            "uid" to Repo.myUid, "amountPaise" to 20_000L, "upiId" to "payee@upi", "status" to "paid",
            "createdAt" to Timestamp.now(), "resolvedAt" to Timestamp.now(), "utr" to "UTR4711",
        ))
        waitFor(screen) { screen.texts().containsAll(listOf("₹200", "Paid")) }
        screen.click("UTR4711")
        assertEquals("Transaction ID copied", ShadowToast.getTextOfLatestToast())
        assertEquals("UTR4711", activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun withoutAPlayInstallRechargeOnlyTellsWhereItIsOffered() {
        val screen = wallet("9876531007", 0)
        screen.click(screen.texts().first { it.startsWith("Recharge Rs") })
        assertEquals("Recharge is available only in the Play Store app", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).peekNextStartedActivity())
    }

    @Test
    fun aPickedPackEndsUnpaidAtTheCheckout() {
        // A Play Store install: billing is asked first, but no store answers here.
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, null, "com.android.vending")
        val screen = wallet("9876531005", 0)
        screen.type("Or enter amount (₹)", "9")
        screen.click("Recharge Rs 9")
        assertEquals("Minimum ₹10", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).peekNextStartedActivity())
        // No store prices loaded: the tiles show rupees.
        assertTrue("₹199" in screen.texts())
        screen.click("\uD83E\uDE99 199")
        screen.click("Recharge Rs 199")
        // Billing doesn't connect, so the Razorpay checkout opens for an order of the pack.
        waitFor(screen) { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("com.razorpay.CheckoutActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(screen.isEnabled("Recharge Rs 199"))
        val order = Firebase.firestore.collection("orders").whereEqualTo("uid", Repo.myUid).get().result.documents.single()
        assertEquals(199L, order.getLong("credits"))
        assertEquals("created", order.getString("status"))
        assertEquals(0L, runBlocking { Repo.getUser(Repo.myUid!!)!!.walletCredits })
    }
}
