/*
 * Claims a referral code if one is given, then marks referral done.
 */
package app.actions

import android.content.SharedPreferences
import com.valnolia.app.data.Repo

class OptionalReferralClaimer(
    private val referralCode: String?,
    private val preferences: SharedPreferences,
) {

    suspend fun run() {
        referralCode?.let { code ->
            Repo.claimReferral(code)
        }
        // Written even when the code is null, so a missing code still counts as done.
        preferences.edit().putBoolean("referralDone", true).apply()
    }
}
