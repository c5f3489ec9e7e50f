package com.valnolia.app.data

/** Ad impression and click counters for a reel. */
data class ReelAdStat(val reelId: String, val impressions: Long, val clicks: Long)
