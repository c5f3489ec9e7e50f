/*
 * Streams a reel's comments subcollection as a live list, newest createdAt first and capped at
 * 300.
 */
package com.valnolia.app.data

import com.google.firebase.firestore.Query
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<List<Comment>>.commentsFlowBlock(reelId: String) {
    val reg = Repo.db.collection("reels/$reelId/comments").orderBy("createdAt", Query.Direction.DESCENDING).limit(300)
        .addSnapshotListener { snap, _ -> trySend(snap?.documents?.map { it.toComment() } ?: emptyList()) }
    awaitClose { reg.remove() }
}
