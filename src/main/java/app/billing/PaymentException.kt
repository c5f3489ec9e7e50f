/*
 * Thrown by PaymentFlow when the user cancels a payment, in Play or in the Razorpay checkout, so
 * that callers can end quietly instead of showing an error.
 */
package app.billing

class PaymentException : Exception()
