/*
 * The dark palette the sign-in forms and the main screen's bars draw with.
 */
package app.ui

import androidx.compose.ui.graphics.Color

object WalletColors {
    val Background = Color(0xFF0E0E12)
    val Accent = Color(0xFFFF4D8D)
    val TextSecondary = Color(0xFF8A8A96)
    val surface = Color(0xFF18181F)
    val Gold = app.theme.GoldColor
}
