/*
 * Holds one comment's author, text and optional creation time; likes and replies default to zero,
 * and parentId and replyToName default to null.
 */
package com.valnolia.app.data

import com.google.firebase.Timestamp

data class Comment(
    val id: String,
    val uid: String,
    val name: String,
    val photoUrl: String,
    val text: String,
    val createdAt: Timestamp?,
    val likes: Long = 0,
    val replies: Long = 0,
    val parentId: String? = null,
    val replyToName: String? = null,
)
