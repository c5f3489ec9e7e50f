/*
 * Streams the signed-in user's own referrals document as ReferralProgress. It emits null while the
 * document is missing, until the producer closes.
 */
package com.valnolia.app.data

import com.google.firebase.firestore.ListenerRegistration
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class MyReferralFlow {
    @Volatile private var listener: ListenerRegistration? = null
    suspend fun collect(producer: ProducerScope<ReferralProgress?>) {
        // Repo.myUid must be set here, or the !! throws.
        listener = Repo.db.collection("referrals").document(Repo.myUid!!).addSnapshotListener { snap, e ->
            producer.trySend(snap?.takeIf { it.exists() }?.toReferral())
        }
        producer.awaitClose { listener?.remove() }
    }
}
