/*
 * What the profile's compiled-form labels (ProfileScreenLambdas) call on the composer and on
 * UiHelpers under their names here: canSkip, currentLocals, end (a node or a group) and the close
 * icon of a sponsor link's Remove. BadgeDialogLabels holds the badge dialog's button labels
 * (ProfileSlots' Subscribe, Use 29 credits, Not now).
 */
package app.profile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composer
import app.util.UiHelpers

internal fun Composer.canSkip() = skipping

internal fun Composer.currentLocals() = currentCompositionLocalMap

internal fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

internal fun UiHelpers.Companion.closeIcon() = Icons.Filled.Close

object BadgeDialogLabels {
    val subscribe = ProfileSlots.subscribeButton
    val useCredits = ProfileSlots.useCreditsButton
    val notNow = ProfileSlots.notNowButton
}
