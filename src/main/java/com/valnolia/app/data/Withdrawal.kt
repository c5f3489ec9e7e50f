package com.valnolia.app.data

import com.google.firebase.Timestamp

/**
 * One withdrawal request. Amounts are paise.
 */
data class Withdrawal(
    val id: String,
    val amountPaise: Long,
    val upiId: String,
    val status: String,
    val createdAt: Timestamp?,
    val resolvedAt: Timestamp?,
    val utr: String,
    val reason: String,
)
