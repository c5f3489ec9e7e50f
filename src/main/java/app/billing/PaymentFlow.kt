/*
 * Buys the monthly badge or a credit pack, choosing between Play Billing and a Razorpay checkout.
 * Each entry point falls back to Razorpay when the app was not installed from the Play Store or
 * the billing client will not connect; otherwise it routes the Play purchase outcome. The Razorpay
 * helpers create a backend subscription or order, suspend until the checkout calls back, then
 * verify the payment through Repo. User cancellation surfaces as PaymentException and other
 * failures as IllegalStateException.
 */
package app.billing

import android.app.Activity
import com.valnolia.app.data.Repo
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object PaymentFlow {

    /**
     * Buys the monthly verified badge.
     * Without Play Billing the badge is paid through Razorpay. A Play purchase is verified
     * with the backend, and an alternative-billing token continues through Razorpay.
     */
    suspend fun verifyMonthly(activity: Activity) {
        // The install source is checked before connecting, and either failure goes to Razorpay
        // with a null token.
        if (!BillingManager.isInstalledFromPlayStore(activity)) {
            purchaseBadge(activity, token = null)
            return
        }
        if (!BillingManager.connectBillingClient(activity)) {
            purchaseBadge(activity, token = null)
            return
        }

        // A Play purchase ends once the backend verifies it; the verification result is ignored
        // here, unlike in purchaseCredits.
        when (val outcome = BillingManager.launchPurchaseFlow(activity, "verified_monthly")) {
            is PlayPurchase -> {
                Repo.verifyPlayPurchase(outcome.productId, outcome.purchase.purchaseToken)
            }
            is AlternativePayment -> {
                purchaseBadge(activity, outcome.token)
            }
            // Cancellation throws PaymentException so callers can tell it from a real failure,
            // which error() raises with the outcome's message.
            PurchaseCancelled -> throw PaymentException()
            is FailedPayment -> error(outcome.message)
        }
    }

    /**
     * Buys a credit pack and returns the credit count: the backend's value for a Play purchase
     * (falling back to [credits]), otherwise [credits] after a Razorpay recharge.
     */
    suspend fun purchaseCredits(activity: Activity, credits: Int): Int {
        if (!BillingManager.isInstalledFromPlayStore(activity)) {
            return purchaseRecharge(activity, credits, null)
        }
        if (!BillingManager.connectBillingClient(activity)) {
            return purchaseRecharge(activity, credits, null)
        }

        val productId = BillingManager.creditsProductId(credits)
        return when (val outcome = BillingManager.launchPurchaseFlow(activity, productId)) {
            is PlayPurchase -> {
                // A missing or non-numeric credits entry falls back to the requested count, e.g.
                // an empty map for a 50-credit pack yields 50.
                val verified = Repo.verifyPlayPurchase(outcome.productId, outcome.purchase.purchaseToken)
                (verified["credits"] as? Number)?.toInt() ?: credits
            }
            is AlternativePayment -> purchaseRecharge(activity, credits, outcome.token)
            PurchaseCancelled -> throw PaymentException()
            is FailedPayment -> error(outcome.message)
        }
    }

    // ── Badge ────────────────────────────────────────────────────────────────
    // Creates a badge subscription on the backend, runs the Razorpay checkout for it
    // and verifies the payment.
    suspend fun purchaseBadge(activity: Activity, token: String?) {
        val (sub, key) = Repo.createBadgeSubscription(token)

        // Suspends until the launcher's callback resumes it; the callback must fire only once,
        // since a second resume throws.
        val paid = suspendCancellableCoroutine<PaymentResult> { cont ->
            RzpLauncher(activity, sub, key).launch { cont.resume(it) }
        }
        // Cancellation is recognised only by the exact text "Payment cancelled"; any other message
        // becomes an IllegalStateException.
        when (paid) {
            is PaymentSuccess -> {
                // subscription id: prefer the one from the payment result, fall back to the one we created
                Repo.verifyBadgePayment(paid.subscriptionId ?: sub, paid.paymentId, paid.signature)
            }
            is PaymentFailure -> if (paid.message == "Payment cancelled") throw PaymentException() else error(paid.message)
        }
    }

    // ── Recharge ─────────────────────────────────────────────────────────────
    suspend fun purchaseRecharge(activity: Activity, credits: Int, token: String?): Int {
        val order = Repo.createRechargeOrder(credits, token)
        val paid = suspendCancellableCoroutine<PaymentResult> { cont ->
            RzpLauncher(activity, order, credits).launch { cont.resume(it) }
        }
        return when (paid) {
            is PaymentSuccess -> {
                // A verification failure after a successful payment is replaced by a message
                // telling the user the credits will follow.
                runCatching {
                    Repo.verifyRecharge(paid.orderId ?: order.orderId, paid.paymentId, paid.signature)
                }.getOrElse {
                    error("Payment received \u2014 credits will appear shortly")
                }
                // Returns the requested count, not a figure from the backend.
                credits
            }
            is PaymentFailure -> if (paid.message == "Payment cancelled") throw PaymentException() else error(paid.message)
        }
    }
}
