/*
 * Immutable record of one credit entry, with a nullable creation Timestamp and a description.
 */
package com.valnolia.app.data

import com.google.firebase.Timestamp

data class Transaction(
    val id: String,
    val type: String,
    val credits: Long,
    val createdAt: Timestamp?,
    val description: String
)
