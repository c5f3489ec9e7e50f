/*
 * Successful checkout result; a null orderId or subscriptionId makes PaymentFlow use the id it
 * created.
 */
package app.billing

data class PaymentSuccess(
    val paymentId: String,
    val orderId: String?,
    val subscriptionId: String?,
    val signature: String
) : PaymentResult {
    override fun toString(): String =
        "Success(paymentId=$paymentId, orderId=$orderId, subscriptionId=$subscriptionId, signature=$signature)"
}
