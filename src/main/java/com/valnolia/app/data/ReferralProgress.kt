package com.valnolia.app.data

/** One invited user's referral progress. */
data class ReferralProgress(
    val friendUid: String, val name: String, val username: String, val photoUrl: String,
    val reels: Long, val watched: Long, val rewarded: Boolean,
)
