/*
 * Immutable snapshot of a user's profile, wallet, counters and settings; the trailing fields have
 * defaults, so callers may leave them out.
 */
package com.valnolia.app.data

import com.google.firebase.Timestamp

data class UserProfile(
    val uid: String,
    val name: String,
    val username: String,
    val photoUrl: String,
    val bio: String,
    val sponsorLinks: List<SponsorLink>,
    val walletCredits: Long,
    val earningsPaise: Long,
    val verifiedUntil: Timestamp?,
    val followers: Long,
    val following: Long,
    val reelsCount: Long,
    val referrals: Long,
    val adSpaceEnabled: Boolean,
    val adCreditsPerDay: Long,
    val activeSponsor: Sponsor?,
    val category: String = "",
    val dmPrivacy: String = "everyone",
    val dmShowerMin: Long = 0L,
    val referredBy: String? = null,
    val referralRewarded: Boolean = false,
    val giftedCredits: Long = 0L,
    val usernameChangedAt: Timestamp? = null
) {
    /** Verified while verifiedUntil lies in the future. */
    val isVerified: Boolean get() {
        // A null expiry returns false without reading the clock.
        val until = verifiedUntil ?: return false
        // The comparison is strict, so an expiry equal to the current device millisecond already
        // counts as expired.
        return until.toDate().time > System.currentTimeMillis()
    }
}
