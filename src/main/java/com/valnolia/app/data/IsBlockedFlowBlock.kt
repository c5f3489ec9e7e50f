/*
 * Streams whether the current user's blocked subcollection holds a document for the other user.
 */
package com.valnolia.app.data

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<Boolean>.isBlockedFlowBlock(other: String) {
    // Errors read as false.
    val reg = Repo.db.document("users/${Repo.myUid}/blocked/$other").addSnapshotListener { s, _ -> trySend(s?.exists() == true) }
    awaitClose { reg.remove() }
}
