/*
 * The palette the profile pieces draw with, named as they read it: the sign-in palette's accent
 * and secondary text colour; and Header, a full-width section header on the card colour.
 */
package app.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object WalletColors {
    val accent = app.ui.AppPalette.Accent
    val muted = app.ui.AppPalette.TextSecondary
    @get:JvmName("getMutedColor") val Muted = muted
    @get:JvmName("getAccentColor") val Accent = accent
    val MutedText = muted
    val CardBackground = androidx.compose.ui.graphics.Color(0xFF1A1A22)

    @JvmStatic @Composable
    fun Header(content: (Composer, Int) -> Any?) = Box(Modifier.fillMaxWidth().background(CardBackground).padding(16.dp)) { content(currentComposer, 0) }
}
