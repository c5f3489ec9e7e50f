/*
 * Streams up to 100 chats listing the current user among members, ordered by lastAt descending, as
 * a live list.
 */
package com.valnolia.app.data

import com.google.firebase.firestore.Query
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<List<Chat>>.chatsFlowBlock() {
    val myUid = Repo.myUid!!
    val reg = Repo.db.collection("chats").whereArrayContains("members", myUid)
        .orderBy("lastAt", Query.Direction.DESCENDING).limit(100)
        .addSnapshotListener { snap, _ -> trySend(snap?.documents?.map { it.toChat(myUid) } ?: emptyList()) }
    awaitClose { reg.remove() }
}
