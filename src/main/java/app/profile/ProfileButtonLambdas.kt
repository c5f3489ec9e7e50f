/*
 * Supplies the text content of the profile screen's buttons as one Function3 over a RowScope,
 * where the id picks which label is emitted. Every branch masks changed with 17 and skips its
 * group only when the result is 16 and the composer allows skipping. Two branches build their
 * label around BillingManager's formatted monthly price, falling back to a fixed rupee amount when
 * it returns null. The companion object holds one shared instance for each id from 0 to 16.
 */
package app.profile

import app.billing.BillingManager
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.graphics.Color
import app.compose.Material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import app.theme.WalletColors

/**
 * The id is fixed per instance and chooses the branch on each call.
 */
class ProfileButtonLambdas(@JvmField val id: Int) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // price is set only in branches 5 and 9, where it holds the price text, and stays null
        // everywhere else.
        var price: String? = null
        val unit = kotlin.Unit
        // Masking with 17 keeps bits 0 and 4 of changed. For example, changed = 16 gives 16 and
        // allows a skip, 17 gives 17 and forces emission, and 18 gives 16 again.
        var flags: Int = changed and 17
        // skippable is the only masked value for which a branch may skip its group.
        val skippable: Int = 16
        when (id) {
            0 -> {
                if (flags == skippable && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This is the only label that passes a font weight, FontWeight.Bold,
                    // together with the accent color.
                    Text("Get verified & start earning \u2192", null, WalletColors.accent, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196998, 0, 131034)
                }
                unit
            }
            1 -> {
                if (flags == skippable && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Save", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                }
                unit
            }
            2 -> {
                if (flags == skippable && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Branches with a color argument (accent, muted or a fixed color) pass 390 and
                    // 131066 instead of the 6 and 131070 used by plain labels.
                    Text("\uD83E\uDDED Replay app tour", null, WalletColors.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066)
                }
                unit
            }
            3 -> {
                if (flags == skippable && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Log out", null, WalletColors.muted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066)
                }
                unit
            }
            4 -> {
                if (flags == skippable && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Delete my account", null, Color(4294929259L), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066)
                }
                unit
            }
            5 -> {
                if (flags == skippable && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // If getProductPrice returns "₹49" the label reads "Get verified · ₹49/month";
                    // if it returns null the fixed "₹29/month" follows the prefix instead.
                    price = BillingManager.getProductPrice("verified_monthly")?.plus("/month")
                    // Unlike the constant labels, this call passes 0 rather than 6, since its text
                    // is built at call time.
                    Text("Get verified \u00B7 ".plus(price ?: "\u20B929/month"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                unit
            }
            6 -> {
                if (flags == skippable && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Use 29 credits", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                }
                unit
            }
            7 -> {
                if (flags == skippable && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Not now", null, WalletColors.muted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066)
                }
                unit
            }
            8 -> {
                if (flags == skippable && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                }
                unit
            }
            9 -> {
                if (flags == skippable && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    price = BillingManager.getProductPrice("verified_monthly")?.plus("/month")
                    // Uses the same price lookup as id 5 with a "Subscribe " prefix, so a null
                    // price gives "Subscribe ₹29/month".
                    Text("Subscribe ".plus(price ?: "\u20B929/month"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                unit
            }
            10 -> {
                if (flags == skippable && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Emits the same text as id 6; the two differ only by id, so changing one
                    // label leaves the other as it was.
                    Text("Use 29 credits", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                }
                unit
            }
            11 -> {
                if (flags == skippable && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("+ Add link", null, WalletColors.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066)
                }
                unit
            }
            12 -> {
                if (flags == skippable && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Edit profile", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                }
                unit
            }
            13 -> {
                if (flags == skippable && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Invite friends", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                }
                unit
            }
            14 -> {
                if (flags == skippable && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Sponsorships", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                }
                unit
            }
            15 -> {
                if (flags == skippable && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Share profile", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                }
                unit
            }
            else -> {
                // The else branch serves id 16, the highest the companion creates, and would also
                // take any id above 15.
                if (flags == skippable && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This is the only label that passes 2 and 1 in its later arguments, with its
                    // own flag values 3120 and 120830.
                    Text("Message", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 6, 3120, 120830)
                }
                unit
            }
        }
        // Unit is returned whichever branch ran or was skipped.
        return unit
    }

    /**
     * Each constant wraps one id from 0 to 16. useCreditsButton and useCreditsOutlinedButton
     * render identical text through separate branches.
     */
    companion object {
        @JvmField val startEarningButton = ProfileButtonLambdas(0)
        @JvmField val saveButton = ProfileButtonLambdas(1)
        @JvmField val replayTourButton = ProfileButtonLambdas(2)
        @JvmField val logOutButton = ProfileButtonLambdas(3)
        @JvmField val deleteAccountButton = ProfileButtonLambdas(4)
        @JvmField val getVerifiedButton = ProfileButtonLambdas(5)
        @JvmField val useCreditsButton = ProfileButtonLambdas(6)
        @JvmField val notNowButton = ProfileButtonLambdas(7)
        @JvmField val cancelButton = ProfileButtonLambdas(8)
        @JvmField val subscribeButton = ProfileButtonLambdas(9)
        @JvmField val useCreditsOutlinedButton = ProfileButtonLambdas(10)
        @JvmField val addLinkButton = ProfileButtonLambdas(11)
        @JvmField val editProfileButton = ProfileButtonLambdas(12)
        @JvmField val inviteFriendsButton = ProfileButtonLambdas(13)
        @JvmField val sponsorshipsButton = ProfileButtonLambdas(14)
        @JvmField val shareProfileButton = ProfileButtonLambdas(15)
        @JvmField val messageButton = ProfileButtonLambdas(16)
    }
}
