/*
 * Streams the current user's 30 most recent withdrawals, newest first, and builds a Withdrawal
 * from each Firestore document on every snapshot until collection stops.
 */
package com.valnolia.app.data

import com.google.firebase.firestore.ListenerRegistration
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

suspend fun Repo.withdrawalsFlow(): kotlinx.coroutines.flow.Flow<List<Withdrawal>> = callbackFlow {
    // Missing fields get defaults: 0 paise, empty strings, status "pending", and null timestamps.
    // On a listener error the snapshot is null, so an empty list is sent.
    val l: ListenerRegistration = db.collection("withdrawals")
        .whereEqualTo("uid", myUid)
        .orderBy("createdAt", com.google.firebase.firestore.Query.Direction.DESCENDING)
        .limit(30)
        .addSnapshotListener { s, _ ->
            trySend(s?.documents?.map { d ->
                Withdrawal(
                    d.id,
                    d.getLong("amountPaise") ?: 0L,
                    d.getString("upiId") ?: "",
                    d.getString("status") ?: "pending",
                    d.getTimestamp("createdAt"),
                    d.getTimestamp("resolvedAt"),
                    d.getString("utr") ?: "",
                    d.getString("reason") ?: "",
                )
            } ?: emptyList())
        }
    awaitClose { l.remove() }
}
