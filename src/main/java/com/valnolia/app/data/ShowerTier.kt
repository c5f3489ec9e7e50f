package com.valnolia.app.data

/** One shower tier: credits cost, label, drops given. */
data class ShowerTier(val id: String, val credits: Int, val label: String, val drops: Int)
