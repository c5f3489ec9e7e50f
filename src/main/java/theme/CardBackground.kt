/*
 * The surface of the wallet's recharge-pack tiles, under the name they import: the app's dark card
 * colour.
 */
package theme

val CardBackground = app.theme.WalletColors.CardBackground
