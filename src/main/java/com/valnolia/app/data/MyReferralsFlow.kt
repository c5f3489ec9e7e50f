/*
 * Streams up to 100 referrals whose inviter is the current user, newest createdAt first, and
 * rebuilds the whole list on every snapshot.
 */
package com.valnolia.app.data

import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class MyReferralsFlow {
    @Volatile private var listener: ListenerRegistration? = null
    suspend fun collect(producer: ProducerScope<List<ReferralProgress>>) {
        listener = Repo.db.collection("referrals")
            .whereEqualTo("inviter", Repo.myUid)
            .orderBy("createdAt", Query.Direction.DESCENDING)
            .limit(100)
            .addSnapshotListener { snap, e ->
                producer.trySend(snap?.documents?.map { it.toReferral() } ?: emptyList())
            }
        producer.awaitClose { listener?.remove() }
    }
}
