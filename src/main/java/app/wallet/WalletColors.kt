/*
 * The profile settings pieces' and the sponsor form's palette under the name they import: the
 * app's secondary text colour, accent, card surface and the gold credits show in; and the upload
 * tab's accent background.
 */
package app.wallet

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier

object WalletColors {
    val Muted = app.ui.AppPalette.TextSecondary
    val Accent = app.ui.AppPalette.Accent
    val Surface = app.theme.WalletColors.CardBackground
    val Highlight = app.theme.GoldColor

    fun background(modifier: Modifier) = modifier.background(Accent)
}
