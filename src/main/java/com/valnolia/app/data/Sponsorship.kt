package com.valnolia.app.data

import com.google.firebase.Timestamp

/** A sponsorship between a sponsor and a creator, with its delivery stats. */
data class Sponsorship(
    val id: String,
    val sponsorUid: String,
    val sponsorName: String,
    val creatorUid: String,
    val creatorName: String,
    val brandName: String,
    val text: String,
    val link: String,
    val days: Long,
    val totalCredits: Long,
    val status: String,
    val impressions: Long,
    val clicks: Long,
    val endsAt: Timestamp?,
    val reach: Long = 0,
    val uniqueClicks: Long = 0,
    val startAt: Timestamp? = null,
    val logoUrl: String = ""
) {
    /** Credits spent per click. */
    val cpc get() = if (clicks > 0) totalCredits.toDouble() / clicks else 0.0
    /** Credits spent per thousand impressions. */
    val cpm get() = if (impressions > 0) totalCredits.toDouble() * 1000.0 / impressions else 0.0
    /** Click-through rate in percent. */
    val ctr get() = if (impressions > 0) clicks.toDouble() * 100.0 / impressions else 0.0
}
