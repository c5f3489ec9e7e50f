/*
 * Where MainNavGraph.verifiedCheckout leaves the callback of the badge subscription checkout it
 * opens, for the checkout's result.
 */
package app.subscription

var pendingSubscriptionCallback: ((Boolean) -> Unit)? = null
