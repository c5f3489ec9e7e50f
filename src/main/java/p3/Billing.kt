/*
 * The minified build's names for Play Billing as the billing waiters call it: b_2 is the client
 * (its d starts the connection), d_2 a result (its a is the response code).
 */
package p3

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

typealias b_2 = BillingClient
typealias d_2 = BillingResult

/** startConnection. */
fun BillingClient.d(listener: BillingClientStateListener) = startConnection(listener)

/** The response code. */
val BillingResult.a: Int get() = responseCode
