/*
 * Colours and the verified badge of the send lists (ChatUserListItemLambda): the app's accent and
 * secondary text colour, and the blue verified icon the profile pieces show.
 */
package app.chat

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Verified
import app.ui.AppPalette
import app.theme.ScreenColors

object ChatTheme {
    val accent = AppPalette.Accent
    val muted = AppPalette.TextSecondary
}

object ChatIcons {
    fun verified() = Icons.Filled.Verified
}

object ChatScreenColors {
    val verifiedTint = ScreenColors.accentAlt
}
