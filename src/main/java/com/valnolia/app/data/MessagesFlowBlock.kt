/*
 * Streams the newest 200 messages of a chat as a live list, ordered by at descending.
 */
package com.valnolia.app.data

import com.google.firebase.firestore.Query
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<List<ChatMessage>>.messagesFlowBlock(chatId: String) {
    val reg = Repo.db.collection("chats/$chatId/msgs").orderBy("at", Query.Direction.DESCENDING).limit(200)
        .addSnapshotListener { snap, _ -> trySend(snap?.documents?.map { it.toMessage() } ?: emptyList()) }
    // The listener lives until the collector cancels.
    awaitClose { reg.remove() }
}
