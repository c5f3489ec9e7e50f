/*
 * The settings pieces SponsorPanelLambda names: SettingsAction, the account deletion's click
 * (ToggleTask), and SettingsContents, the ad-space panel's "Get verified" button label and daily
 * price label (SettingKeys).
 */
package app.ui.settings

import app.profile.SettingKeys
import app.ui.common.buttonSlot
import app.ui.common.slot

typealias SettingsAction = app.profile.ToggleTask

object SettingsContents {
    val verifyButton = buttonSlot(SettingKeys.getVerifiedButton)
    val rateLabel = slot(SettingKeys.priceLabel)
}
