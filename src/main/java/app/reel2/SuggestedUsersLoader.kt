/*
 * Fills a suggestion list of at most 20 users. It takes the other party of each existing chat
 * first, then tops up with followed users.
 */
package app.reel2

import androidx.compose.runtime.MutableState
import com.valnolia.app.data.Chat
import com.valnolia.app.data.ChatUser
import com.valnolia.app.data.Repo

class SuggestedUsersLoader(
  private val chatsState: MutableState<List<Chat>>,
  private val suggestionsState: MutableState<List<ChatUser>>
) {
  suspend fun load() {
    val existing = chatsState.value.map { it.other }
    // With twelve or more chats, no followed users are fetched.
    if (existing.size >= 12) {
      suggestionsState.value = existing.take(20)
      return
    }
    // Too few chats: fill up with followed users that have no chat yet.
    val following = runCatching { Repo.followingUsers(20) }.getOrDefault(emptyList())
    // Matching on uid skips followed users who already have a chat.
    val fresh = following.filter { user -> existing.none { it.uid == user.uid } }.map {
      ChatUser(it.uid, it.name, it.username, it.photoUrl, it.isVerified)
    }
    suggestionsState.value = (existing + fresh).take(20)
  }
}
