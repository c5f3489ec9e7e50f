/*
 * The profile labels' palette under the package they import it from.
 */
package theme

typealias WalletColors = app.theme.WalletColors
