package com.valnolia.app.data

/** One day's impressions and clicks. */
data class DayStat(val day: String, val impressions: Long, val clicks: Long)
