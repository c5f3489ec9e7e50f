/*
 * Immutable record pairing a user's uid, name, username and photo with a credit count.
 */
package com.valnolia.app.data

data class TopGifter(
    val uid: String,
    val name: String,
    val username: String,
    val photoUrl: String,
    val credits: Long
)
