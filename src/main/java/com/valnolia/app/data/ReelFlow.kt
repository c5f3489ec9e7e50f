/*
 * Streams one reel document by id, converting each snapshot with toReel. It emits null when the
 * document is absent or no snapshot arrives.
 */
package com.valnolia.app.data

import com.google.firebase.firestore.ListenerRegistration
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class ReelFlow(private val id: String) {
    @Volatile private var listener: ListenerRegistration? = null
    suspend fun collect(producer: ProducerScope<Reel?>) {
        listener = Repo.db.collection("reels").document(id).addSnapshotListener { snap, e ->
            val reel = if (snap == null || !snap.exists()) null else snap.toReel()
            producer.trySend(reel)
        }
        // Removing the listener on close stops further callbacks.
        producer.awaitClose { listener?.remove() }
    }
}
