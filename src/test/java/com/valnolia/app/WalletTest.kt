/*
 * Wallet jobs through the main screen's wallet tab (WalletScreen() in MainActivity): the balance
 * and a withdrawal request with its listed request and transaction, a withdrawal past the earnings
 * refused, a paid withdrawal's copyable UTR, and a recharge, which outside the Play Store only
 * tells where to buy and otherwise ends unpaid even when the checkout reports a payment (only this
 * test reports one). Test code alone puts earnings in a wallet.
 */
package com.valnolia.app

import android.app.Application
import android.content.ClipboardManager
import androidx.activity.compose.setContent
import androidx.test.core.app.ApplicationProvider
import app.nav.WalletScreen
import billing.pendingCallback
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WalletTest {
    @get:Rule
    val activities = Activities()

    @Before
    fun signedOut() = Repo.auth.signOut()

    private lateinit var activity: MainActivity

    /** Signs a new user in with [earningsPaise] earned and opens the wallet tab. */
    private fun wallet(phone: String, earningsPaise: Long): Screen = runBlocking {
        signUp(phone, "w$phone", "W$phone")
        Firebase.firestore.document("users/${Repo.myUid}").update("earningsPaise", earningsPaise)
        activity = activities.start(MainActivity::class.java)
        activity.setContent { WalletScreen() }
        Screen(activity)
    }

    private fun waitFor(screen: Screen, done: () -> Boolean) {
        repeat(100) { screen.idle(); if (done()) return; Thread.sleep(20) }
        throw AssertionError("timed out")
    }

    @Test
    fun withdrawalRequestIsListedWithItsTransaction() {
        val screen = wallet("9876531001", 30_000)
        assertTrue("Rs 300" in screen.texts())
        screen.click("Withdraw")
        assertTrue("You can withdraw up to Rs 300" in screen.texts())
        screen.type("", "payee@upi")
        screen.click("Submit withdrawal")
        assertEquals("Withdrawal requested", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.texts().containsAll(listOf("Rs 0", "₹300", "to payee@upi", "Processing")))
        screen.click("Transactions")
        assertTrue("Withdrawal requested" in screen.texts())
    }

    @Test
    fun withdrawalPastTheEarningsIsRefused() {
        val screen = wallet("9876531002", 30_000)
        screen.click("Withdraw")
        screen.type("300", "301")
        screen.type("", "payee@upi")
        screen.click("Submit withdrawal")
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
        assertTrue(screen.texts().containsAll(listOf("₹200", "Paid")))
        screen.click("UTR4711")
        assertEquals("Transaction ID copied", ShadowToast.getTextOfLatestToast())
        assertEquals("UTR4711", activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun rechargeOutsideThePlayStoreOnlyTellsWhereToBuy() {
        val screen = wallet("9876531004", 0)
        screen.click("Recharge Rs 99")
        assertEquals("Recharge is available only in the Play Store app", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun rechargeEndsUnpaidThoughTheCheckoutReportsPayment() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, null, "com.android.vending")
        val screen = wallet("9876531005", 0)
        screen.type("", "250")
        screen.click("Recharge Rs 250")
        // Play billing doesn't connect here, so the Razorpay checkout opens for the order
        waitFor(screen) { pendingCallback != null }
        assertFalse(screen.isEnabled("Recharge Rs 250"))
        assertEquals("com.razorpay.CheckoutActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        activity.onPaymentSuccess("pay_test", null)
        waitFor(screen) { screen.isEnabled("Recharge Rs 250") }
        assertEquals("Payment received \u2014 credits will appear shortly", ShadowToast.getTextOfLatestToast())
        assertEquals(0L, runBlocking { Repo.getUser(Repo.myUid!!)!!.walletCredits })
    }
}
