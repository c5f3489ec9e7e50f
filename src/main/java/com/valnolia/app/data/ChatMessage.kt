/*
 * Holds one chat message: its sender, text, an optional shared reel and an optional timestamp.
 */
package com.valnolia.app.data

import com.google.firebase.Timestamp

data class ChatMessage(
    val id: String,
    val from: String,
    val text: String,
    val reel: SharedReel?,
    val at: Timestamp?,
)
