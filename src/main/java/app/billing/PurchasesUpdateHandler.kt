/*
 * Google Play's purchase updates: deliverPurchaseResult (in com.google.firebase.firestore.util.f_2)
 * completes BillingManager.pendingPurchase once with the outcome.
 */
package app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.firebase.firestore.util.f_2

class PurchasesUpdateHandler : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) =
        f_2.deliverPurchaseResult(result, purchases)
}
