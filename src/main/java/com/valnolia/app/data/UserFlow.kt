/*
 * Streams one user's profile live from Firestore and sends null only after the server confirms
 * that the document is absent.
 */
package com.valnolia.app.data

import com.google.firebase.firestore.ListenerRegistration
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

suspend fun Repo.userFlow(uid: String): kotlinx.coroutines.flow.Flow<UserProfile?> = callbackFlow {
    val reg: ListenerRegistration = db.collection("users").document(uid)
        .addSnapshotListener { s, _ ->
            if (s == null) return@addSnapshotListener
            if (s.exists()) {
                trySend(s.toUser())
            } else if (!s.metadata.isFromCache) {
                // Only report a missing user once the server has confirmed it.
                trySend(null)
            }
        }
    awaitClose { reg.remove() }
}
