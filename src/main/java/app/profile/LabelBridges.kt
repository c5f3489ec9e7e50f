/*
 * What the profile's compiled-form labels (ProfileScreenLambdas) call on UiHelpers under its name
 * here: the close icon of a sponsor link's Remove. BadgeDialogLabels holds the badge dialog's button labels
 * (ProfileSlots' Subscribe, Use 29 credits, Not now).
 */
package app.profile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import app.util.UiHelpers

internal fun UiHelpers.Companion.closeIcon() = Icons.Filled.Close

object BadgeDialogLabels {
    val subscribe = ProfileSlots.subscribeButton
    val useCredits = ProfileSlots.useCreditsButton
    val notNow = ProfileSlots.notNowButton
}
