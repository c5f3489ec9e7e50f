/*
 * Streams the current user's credits total under one reel's gifters subcollection, live from
 * Firestore.
 */
package com.valnolia.app.data

import com.google.firebase.firestore.ListenerRegistration
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class MyShowerTotalFlow(private val reelId: String) {
    @Volatile private var listener: ListenerRegistration? = null
    suspend fun collect(producer: ProducerScope<Long>) {
        listener = Repo.db.document("reels/$reelId/gifters/${Repo.myUid}").addSnapshotListener { snap, e ->
            producer.trySend(snap?.getLong("credits") ?: 0L)
        }
        producer.awaitClose { listener?.remove() }
    }
}
