/*
 * The one caller waiting for the Razorpay checkout that is open now. The launcher sets it before
 * the checkout opens; MainActivity answers it once with the result and clears it.
 */
package app.billing

var pendingCallback: ((PaymentResult) -> Unit)? = null
