/*
 * Google Play's purchase updates: completes BillingManager.pendingPurchase once with the outcome.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

class PurchasesUpdateHandler : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // With no purchase awaiting a result, the callback is dropped; otherwise each branch
        // below completes the pending purchase once.
        val pending = BillingManager.pendingPurchase ?: return
        // Only the first returned purchase is used; its product ID comes from the purchase
        // itself, falling back to BillingManager.pendingProductId when the purchase lists no
        // products.
        when (result.responseCode) {
            // OK: complete with the first purchase, or a failure when none came back.
            BillingClient.BillingResponseCode.OK ->
                pending.complete(
                    purchases?.firstOrNull()
                        ?.let { PlayPurchase(it, it.products.firstOrNull() ?: BillingManager.pendingProductId) }
                        ?: FailedPayment("No purchase returned")
                )
            BillingClient.BillingResponseCode.USER_CANCELED -> pending.complete(PurchaseCancelled)
            // Already-owned items complete as a failure pointing at restore; any other code
            // uses Play's debug message, or for a blank one a generic text such as "Google
            // Play error 5" for code 5.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED ->
                pending.complete(FailedPayment("You already own this. Tap Restore purchases."))
            else -> pending.complete(FailedPayment(result.debugMessage.ifBlank { "Google Play error ${result.responseCode}" }))
        }
    }
}
