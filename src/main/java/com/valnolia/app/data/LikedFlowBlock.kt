/*
 * Streams whether the reel's likes subcollection holds a document keyed by the current user's id.
 */
package com.valnolia.app.data

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<Boolean>.likedFlowBlock(reelId: String) {
    val reg = Repo.db.document("reels/$reelId/likes/${Repo.myUid}").addSnapshotListener { s, _ -> trySend(s?.exists() == true) }
    // Detaches the listener on cancellation.
    awaitClose { reg.remove() }
}
