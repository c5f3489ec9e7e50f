/*
 * How a Google Play purchase flow ends: PlayPurchase, AlternativePayment (user-choice billing),
 * FailedPayment, or Cancelled by the user. PurchaseResult and PurchaseCancelled are the names
 * BillingManager and PaymentFlow give the same type and object.
 */
package app.billing

sealed interface PurchaseOutcome {
    data object Cancelled : PurchaseOutcome
}

typealias PurchaseResult = PurchaseOutcome

typealias PurchaseCancelled = PurchaseOutcome.Cancelled
