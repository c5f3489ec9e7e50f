/*
 * Failed checkout result; its exact message also signals cancellation.
 */
package app.billing

data class PaymentFailure(val message: String) : PaymentResult {
    override fun toString(): String = "Failure(message=$message)"
}
