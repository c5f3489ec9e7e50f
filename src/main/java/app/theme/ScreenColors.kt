/*
 * The palette the campaign stats and new-reel screens draw with: the app's background, accent and
 * secondary text, a card surface a shade lighter, a second accent for clicks and an outline.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import app.ui.AppPalette

object ScreenColors {
    val background = AppPalette.Background
    val accent = AppPalette.Accent
    val accentAlt = Color(0xFF3DA9FC)
    val textMuted = AppPalette.TextSecondary
    val surface = AppPalette.Surface
    val outline = Color(0xFF3A3A48)
}
