/*
 * Immutable record of one video reel, carrying its author's profile fields, media links, caption
 * and engagement counters.
 */
package com.valnolia.app.data

import com.google.firebase.Timestamp

/**
 * topGifter, sponsor and createdAt are nullable, so code reading a reel must handle their absence.
 */
data class Reel(
    val id: String,
    val uid: String,
    val authorName: String,
    val authorUsername: String,
    val authorPhoto: String,
    val authorVerified: Boolean,
    val videoUrl: String,
    val thumbUrl: String,
    val caption: String,
    val likes: Long, val comments: Long, val shares: Long, val views: Long,
    val giftCredits: Long,
    val topGifter: TopGifter?,
    val sponsor: Sponsor?,
    val createdAt: Timestamp?,
)
