/*
 * The minified build's merged lambda class z3 as the profile editor builds it: its constant
 * slots (c_2: back arrow, button labels, the ad-space and deletion dialog titles and texts, all
 * SettingKeys'), the save click (e_2, CreditCheckTask) and the ad-space dialog's buttons (h_2,
 * ProfileScreenContent: subscribe, or pay with credits and not now).
 */
package z3

import app.profile.SettingKeys

typealias e_2 = app.profile.CreditCheckTask

object c_2 {
    @JvmField val a = SettingKeys.backButton
    @JvmField val l = SettingKeys.saveButton
    @JvmField val m = SettingKeys.replayTourButton
    @JvmField val n = SettingKeys.logOutButton
    @JvmField val o = SettingKeys.deleteAccountButton
    @JvmField val s = SettingKeys.headerIcon
    @JvmField val t = SettingKeys.verifiedHint
    @JvmField val u = SettingKeys.verifiedPanel
    @JvmField val w = SettingKeys.deletePrompt
}

typealias h_2 = app.profile.ProfileScreenContent
