/*
 * The tour card's palette: the app's accent and muted text, the translucent dark of its floating
 * cards and the green it shows success in.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object TourColors {
    val Accent = app.ui.AppPalette.Accent
    val Muted = app.ui.AppPalette.TextSecondary
    val CardBackground = Color(0xE6202030)
    val Success = Color(0xFF4ADE80)
}
