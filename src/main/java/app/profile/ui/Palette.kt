/*
 * The colours the profile editor draws with, as packed longs (the form its compiled composables
 * take them in): the app's accent, background and secondary text, and the dark surface of its
 * cards and sheets.
 */
package app.profile.ui

import androidx.compose.ui.graphics.Color
import app.ui.AppPalette

object Palette {
    val Accent = AppPalette.Accent.value.toLong()
    val Background = AppPalette.Background.value.toLong()
    val Surface = Color(0xFF1A1A22).value.toLong()
    val TextMuted = AppPalette.TextSecondary.value.toLong()
}
