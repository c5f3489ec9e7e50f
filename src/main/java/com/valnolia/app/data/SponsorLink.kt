package com.valnolia.app.data

/** A sponsor's title with its link. */
data class SponsorLink(val title: String, val url: String)
