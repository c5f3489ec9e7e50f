/*
 * Streams the current user's 50 newest transactions, newest first, and sends a new list on each
 * Firestore snapshot until collection stops.
 */
package com.valnolia.app.data

import com.google.firebase.firestore.ListenerRegistration
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

suspend fun Repo.transactionsFlow(): kotlinx.coroutines.flow.Flow<List<Transaction>> = callbackFlow {
    val reg: ListenerRegistration = db.collection("transactions")
        .whereEqualTo("uid", myUid)
        .orderBy("createdAt", com.google.firebase.firestore.Query.Direction.DESCENDING)
        .limit(50)
        .addSnapshotListener { s, _ ->
            trySend(s?.documents?.map { it.toTransaction() } ?: emptyList())
        }
    awaitClose { reg.remove() }
}
