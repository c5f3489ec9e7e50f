/*
 * Unsends one message: deletes it from the chat for both sides.
 */
package app.chat

import com.valnolia.app.data.ChatMessage
import com.valnolia.app.data.Repo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class UnsendMessageAction(
    private val chatId: String,
    private val msg: ChatMessage,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Repo.unsend(chatId, msg.id)
    }
}
