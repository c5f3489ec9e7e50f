/*
 * Claims a referral code, then records in preferences that referral is done.
 */
package app.actions

import android.content.SharedPreferences
import com.valnolia.app.data.Repo

class ReferralClaimer(
    private val referralCode: String,
    private val preferences: SharedPreferences,
) {

    suspend fun run() {
        Repo.claimReferral(referralCode)
        // Reached only if the claim returns without throwing.
        preferences.edit().putBoolean("referralDone", true).apply()
    }
}
