/*
 * The payout form's secondary text colour, under the name it reads from app.theme.WalletColors.
 */
package app.wallet

val app.theme.WalletColors.mutedText get() = muted
