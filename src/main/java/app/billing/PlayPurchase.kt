/*
 * Completed Play purchase; its token and product id go to backend verification.
 */
package app.billing

import com.android.billingclient.api.Purchase

data class PlayPurchase(val purchase: Purchase, val productId: String) : PurchaseOutcome {
    override fun toString(): String = "Play(purchase=$purchase, productId=$productId)"
}
