/*
 * The minified build's merged lambda class z3 as the profile editor builds it: its constant
 * slots (c_2: back arrow, button labels, the ad-space and deletion dialog titles and texts, all
 * ProfileSlots'), the save click (e_2, CreditCheckTask) and the ad-space dialog's buttons (h_2,
 * BadgeDialogButtons: subscribe, or pay with credits and not now).
 */
package z3

import app.profile.ProfileSlots

typealias e_2 = app.profile.CreditCheckTask

object c_2 {
    @JvmField val a = ProfileSlots.backButton
    @JvmField val l = ProfileSlots.saveButton
    @JvmField val m = ProfileSlots.replayTourButton
    @JvmField val n = ProfileSlots.logOutButton
    @JvmField val o = ProfileSlots.deleteAccountButton
    @JvmField val s = ProfileSlots.headerIcon
    @JvmField val t = ProfileSlots.verifiedHint
    @JvmField val u = ProfileSlots.verifiedPanel
    @JvmField val w = ProfileSlots.deletePrompt
}

typealias h_2 = app.profile.BadgeDialogButtons
