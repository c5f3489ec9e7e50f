/*
 * User-choice billing: when the buyer picks the alternative over Google Play, the pending purchase
 * ends in AlternativePayment with Play's external transaction token, for Razorpay to go on with.
 */
package app.billing

import com.android.billingclient.api.UserChoiceBillingListener
import com.android.billingclient.api.UserChoiceDetails

class UserChoiceHandler : UserChoiceBillingListener {
    override fun userSelectedAlternativeBilling(details: UserChoiceDetails) {
        BillingManager.pendingPurchase?.complete(
            AlternativePayment(details.externalTransactionToken, BillingManager.pendingProductId)
        )
    }
}
