/*
 * The palette the profile pieces draw with, named as they read it: the sign-in palette's accent
 * and secondary text colour.
 */
package app.theme

object WalletColors {
    val accent = app.ui.WalletColors.Accent
    val muted = app.ui.WalletColors.TextSecondary
    @get:JvmName("getMutedColor") val Muted = muted
    @get:JvmName("getAccentColor") val Accent = accent
    val MutedText = muted
    val CardBackground = androidx.compose.ui.graphics.Color(0xFF1A1A22)
}
