/*
 * How a Google Play purchase flow ends: PlayPurchase, AlternativePayment (user-choice billing),
 * FailedPayment, or PurchaseCancelled by the user. PurchaseResult is the name BillingManager gives
 * the same type.
 */
package app.billing

sealed interface PurchaseOutcome

data object PurchaseCancelled : PurchaseOutcome

typealias PurchaseResult = PurchaseOutcome
