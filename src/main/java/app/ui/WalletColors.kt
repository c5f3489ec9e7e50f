/*
 * The dark palette the sign-in forms draw with.
 */
package app.ui

import androidx.compose.ui.graphics.Color

object WalletColors {
    val Background = Color(0xFF0E0E12)
    val Accent = Color(0xFFFF4D8D)
    val TextSecondary = Color(0xFF8A8A96)
}
