/*
 * Play outcome that hands an alternative-billing token on to Razorpay checkout.
 */
package app.billing

data class AlternativePayment(val token: String, val productId: String) : PurchaseOutcome {
    override fun toString(): String = "Alternative(token=$token, productId=$productId)"
}
