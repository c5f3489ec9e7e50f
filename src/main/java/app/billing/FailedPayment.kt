/*
 * Play purchase outcome for failures; its message becomes the thrown error.
 */
package app.billing

data class FailedPayment(val message: String) : PurchaseOutcome {
    override fun toString(): String = "Failed(message=$message)"
}
