/*
 * Streams one chat document as a Chat until the collector stops.
 */
package com.valnolia.app.data

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<Chat?>.chatFlowBlock(chatId: String) {
    val reg = Repo.db.collection("chats").document(chatId).addSnapshotListener { snap, _ ->
        trySend(snap?.takeIf { it.exists() }?.toChat(Repo.myUid!!)) }
    awaitClose { reg.remove() }
}
