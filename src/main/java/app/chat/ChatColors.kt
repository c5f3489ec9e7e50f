/*
 * Colours and the verified badge of the send lists (ChatUserListItemLambda): the app's accent and
 * secondary text colour, and the blue verified icon the profile pieces show.
 */
package app.chat

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Verified
import androidx.compose.ui.graphics.Color
import app.ui.WalletColors

object ChatTheme {
    val accent = WalletColors.Accent
    val muted = WalletColors.TextSecondary
}

object ChatIcons {
    fun verified() = Icons.Filled.Verified
}

object ChatScreenColors {
    val verifiedTint = Color(0xFF3DA9FC)
}
