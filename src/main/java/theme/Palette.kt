/*
 * The colours the profile editor draws with, unboxed as the minified build passes them: the
 * app's accent, background and secondary text, and the dark surface of its cards and sheets.
 */
package theme

import androidx.compose.ui.graphics.Color
import app.ui.WalletColors

object Palette {
    val Accent = WalletColors.Accent.value.toLong()
    val Background = WalletColors.Background.value.toLong()
    val Surface = Color(0xFF1A1A22).value.toLong()
    val TextMuted = WalletColors.TextSecondary.value.toLong()
}
