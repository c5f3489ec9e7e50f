/*
 * Single colours of the creators list and sponsor dialog: the app's background, accent and
 * secondary text colour; and of the sponsorship cards and sponsor link chips: chip fill and
 * gold; MutedText is the post and comment rows' secondary text.
 */
package app.theme

import app.ui.AppPalette

val Accent = AppPalette.Accent
val Background = AppPalette.Background
val Muted = AppPalette.TextSecondary
val MutedText = Muted
val ChipBackground = WalletColors.CardBackground
val Gold = GoldColor
