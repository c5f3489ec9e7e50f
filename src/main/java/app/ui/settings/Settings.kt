/*
 * The settings pieces SponsorPanelLambda names: SettingsAction, the account deletion's click
 * (ToggleTask), and SettingsContents, the ad-space panel's "Get verified" button label and daily
 * price label (ProfileSlots).
 */
package app.ui.settings

import app.profile.ProfileSlots
import app.ui.common.buttonSlot
import app.ui.common.slot

typealias SettingsAction = app.profile.ToggleTask

object SettingsContents {
    val verifyButton = buttonSlot(ProfileSlots.getVerifiedButton)
    val rateLabel = slot(ProfileSlots.priceLabel)
}
