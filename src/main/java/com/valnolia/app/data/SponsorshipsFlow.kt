/*
 * Streams the 50 most recent sponsorships where the current user is on one side of the deal, and
 * re-sends the whole list on each snapshot.
 */
package com.valnolia.app.data

import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Sponsorships in/out for me.
 * asCreator=true  → deals where I'm the creator
 * asCreator=false → deals where I'm the sponsor
 */
class SponsorshipsFlow(private val asCreator: Boolean) {
    @Volatile private var listener: ListenerRegistration? = null
    suspend fun collect(producer: ProducerScope<List<Sponsorship>>) {
        listener = Repo.db.collection("sponsorships")
            .whereEqualTo(if (asCreator) "creatorUid" else "sponsorUid", Repo.myUid)
            .orderBy("createdAt", Query.Direction.DESCENDING)
            .limit(50)
            .addSnapshotListener { snap, e ->
                producer.trySend(snap?.documents?.map { it.toSponsorship() } ?: emptyList())
            }
        producer.awaitClose { listener?.remove() }
    }
}
