/*
 * Opens the Razorpay checkout for one payment: the badge subscription the backend created, or a
 * credits recharge order. launch hands the callback to pendingCallback before the checkout
 * opens; MainActivity answers it once with the checkout's result.
 */
package app.billing

import android.app.Activity
import com.razorpay.Checkout
import com.valnolia.app.R
import com.valnolia.app.data.Repo
import org.json.JSONObject

class RzpLauncher private constructor(
    private val activity: Activity,
    private val keyId: String,
    private val options: JSONObject,
) {
    constructor(activity: Activity, subscriptionId: String, keyId: String) : this(activity, keyId, JSONObject()
        .put("description", "Verification badge")
        .put("subscription_id", subscriptionId)
        .put("recurring", 1))

    constructor(activity: Activity, order: Repo.RzpOrder, credits: Int) : this(activity, order.keyId, JSONObject()
        .put("description", "$credits credits")
        .put("order_id", order.orderId)
        .put("amount", order.amountPaise)
        .put("currency", "INR"))

    fun launch(cb: (PaymentResult) -> Unit) {
        pendingCallback = cb
        options.put("name", activity.getString(R.string.app_name))
        // The contact is prefilled only for a signed-in user with a phone number.
        val phoneNumber = Repo.auth.currentUser?.phoneNumber
        if (!phoneNumber.isNullOrBlank()) options.put("prefill", JSONObject().put("contact", phoneNumber))
        val checkout = Checkout()
        checkout.setKeyID(keyId)
        checkout.open(activity, options)
    }
}
