/*
 * Streams the current user's 30 most recent withdrawals, newest first, and builds a Withdrawal
 * from each Firestore document on every snapshot until collection stops.
 */
package com.valnolia.app.data

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.ListenerRegistration
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

suspend fun Repo.withdrawalsFlow(): kotlinx.coroutines.flow.Flow<List<Withdrawal>> = callbackFlow {
    // Missing fields get defaults: 0 paise, empty strings, status "pending", and null timestamps.
    // On a listener error the snapshot is null, so an empty list is sent.
    val reg: ListenerRegistration = db.collection("withdrawals")
        .whereEqualTo("uid", myUid)
        .orderBy("createdAt", com.google.firebase.firestore.Query.Direction.DESCENDING)
        .limit(30)
        .addSnapshotListener { s, _ ->
            trySend(s?.documents?.map { it.toWithdrawal() } ?: emptyList())
        }
    awaitClose { reg.remove() }
}

/** One withdrawal document; Repo.withdrawalsFlow maps with it too. */
fun DocumentSnapshot.toWithdrawal() = Withdrawal(
    id,
    getLong("amountPaise") ?: 0L,
    getString("upiId") ?: "",
    getString("status") ?: "pending",
    getTimestamp("createdAt"),
    getTimestamp("resolvedAt"),
    getString("utr") ?: "",
    getString("reason") ?: "",
)
