/*
 * Streams a single sponsorship document by id as a nullable Sponsorship, live from Firestore.
 */
package com.valnolia.app.data

import com.google.firebase.firestore.ListenerRegistration
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class SponsorshipFlow(private val id: String) {
    @Volatile private var listener: ListenerRegistration? = null
    suspend fun collect(producer: ProducerScope<Sponsorship?>) {
        listener = Repo.db.collection("sponsorships").document(id).addSnapshotListener { snap, e ->
            val sp = if (snap == null || !snap.exists()) null else snap.toSponsorship()
            producer.trySend(sp)
        }
        producer.awaitClose { listener?.remove() }
    }
}
