package com.valnolia.app.data

/** A shared reel: its thumbnail, caption and author's username. */
data class SharedReel(
    val id: String,
    val thumbUrl: String,
    val caption: String,
    val authorUsername: String
)
