/*
 * Registers a snapshot listener on the supporter document and forwards each credits value to the
 * producer until collection stops.
 */
package com.valnolia.app.data

import com.google.firebase.firestore.ListenerRegistration
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/** My lifetime support total, live from users/{creatorUid}/supporters/{myUid}.
 *  Emits 0 when the doc doesn't exist yet. */
class MySupportTotalFlow(private val creatorUid: String) {
    @Volatile private var listener: ListenerRegistration? = null
    suspend fun collect(producer: ProducerScope<Long>) {
        listener = Repo.db.document("users/$creatorUid/supporters/${Repo.myUid}")
            .addSnapshotListener { snap, _ -> producer.trySend(snap?.getLong("credits") ?: 0L) }
        // awaitClose suspends collect until the channel closes or is cancelled, and only then
        // detaches the Firestore listener.
        producer.awaitClose { listener?.remove() }
    }
}
