/*
 * Immutable record of one credit entry, with a nullable creation Timestamp and a note.
 */
package com.valnolia.app.data

import com.google.firebase.Timestamp

data class Txn(
    val id: String,
    val type: String,
    val credits: Long,
    val createdAt: Timestamp?,
    val note: String
)
