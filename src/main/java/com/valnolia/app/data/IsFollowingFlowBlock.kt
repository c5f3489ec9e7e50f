/*
 * Streams whether the current user's following subcollection holds a document for the target.
 */
package com.valnolia.app.data

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<Boolean>.isFollowingFlowBlock(target: String) {
    // Missing documents and errors both emit false.
    val reg = Repo.db.document("users/${Repo.myUid}/following/$target").addSnapshotListener { s, _ -> trySend(s?.exists() == true) }
    awaitClose { reg.remove() }
}
