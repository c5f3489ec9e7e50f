/*
 * What a Razorpay checkout ends in: PaymentSuccess or PaymentFailure.
 */
package app.billing

sealed interface PaymentResult
