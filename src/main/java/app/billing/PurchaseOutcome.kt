/*
 * How a Google Play purchase flow ends: PlayPurchase, AlternativePayment (user-choice billing),
 * FailedPayment, or PurchaseCancelled by the user.
 */
package app.billing

sealed interface PurchaseOutcome

data object PurchaseCancelled : PurchaseOutcome
