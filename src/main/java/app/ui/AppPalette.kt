/*
 * The app's dark palette, which the sign-in forms and the main screen's bars draw with and the
 * other palettes take their colours from.
 */
package app.ui

import androidx.compose.ui.graphics.Color

object AppPalette {
    val Background = Color(0xFF0E0E12)
    val Accent = Color(0xFFFF4D8D)
    val TextSecondary = Color(0xFF8A8A96)
    val Surface = Color(0xFF18181F)
    val Gold = app.theme.GoldColor
}
