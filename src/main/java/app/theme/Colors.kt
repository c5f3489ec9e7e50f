/*
 * Single colours of the creators list and sponsor dialog: the app's background, accent and
 * secondary text colour.
 */
package app.theme

import app.ui.WalletColors as AppPalette

val Accent = AppPalette.Accent
val Background = AppPalette.Background
val Muted = AppPalette.TextSecondary
