/*
 * The creator and contact rows' palette: the dark surface of their cards, the secondary text, the
 * gold the credits a day show in and the accent of their buttons and checkboxes.
 */
package app.theme

object Palette {
    val surface = WalletColors.CardBackground
    val muted = Muted
    val highlight = GoldColor
    val primary = Accent
}
