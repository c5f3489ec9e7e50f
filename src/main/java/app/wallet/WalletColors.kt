/*
 * The profile settings pieces' palette under the name they import: the app's secondary text
 * colour.
 */
package app.wallet

object WalletColors {
    val Muted = app.ui.WalletColors.TextSecondary
}
