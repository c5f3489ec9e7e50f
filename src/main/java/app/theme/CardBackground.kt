/*
 * The surface of the wallet's recharge-pack tiles: the app's dark card colour.
 */
package app.theme

val CardBackground = WalletColors.CardBackground
