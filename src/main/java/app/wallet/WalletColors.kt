/*
 * The profile settings pieces' palette under the name they import: the app's secondary text
 * colour; and the upload tab's accent background.
 */
package app.wallet

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier

object WalletColors {
    val Muted = app.ui.WalletColors.TextSecondary

    fun background(modifier: Modifier) = modifier.background(app.ui.WalletColors.Accent)
}
