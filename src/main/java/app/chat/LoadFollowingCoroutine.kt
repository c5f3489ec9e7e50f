/*
 * Loads followed users by calling `Repo.followingUsers(30L)`. Any failure leaves an empty list in
 * `following` instead of propagating.
 */
package app.chat

import androidx.compose.runtime.MutableState
import com.valnolia.app.data.Repo
import com.valnolia.app.data.UserProfile
import kotlinx.coroutines.CoroutineScope

// --- Coroutines ---

class LoadFollowingCoroutine(private val following: MutableState<List<UserProfile>>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        following.value = runCatching { Repo.followingUsers(30L) }.getOrDefault(emptyList())
    }
}
