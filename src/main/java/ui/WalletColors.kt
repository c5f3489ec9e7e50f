/*
 * The wallet screen's colours: the sign-in palette's background and secondary text, a card a
 * shade lighter, and amber for a withdrawal still being processed.
 */
package ui

import androidx.compose.ui.graphics.Color

object WalletColors {
    val background = app.ui.AppPalette.Background
    val card = app.ui.AppPalette.Surface
    val secondary = app.ui.AppPalette.TextSecondary
    val processing = Color(0xFFFBBF24)
}
