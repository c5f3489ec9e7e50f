/*
 * The wallet screen's colours: the sign-in palette's background and secondary text, a card a
 * shade lighter, and amber for a withdrawal still being processed.
 */
package ui

import androidx.compose.ui.graphics.Color

object WalletColors {
    val background = app.ui.WalletColors.Background
    val card = app.ui.WalletColors.surface
    val secondary = app.ui.WalletColors.TextSecondary
    val processing = Color(0xFFFBBF24)
}
