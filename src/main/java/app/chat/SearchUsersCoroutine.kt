/*
 * Debounced user search: waits 250 ms, then either clears `results` for a blank query or searches
 * and stores the matches. Failures store an empty list.
 */
package app.chat

import androidx.compose.runtime.MutableState
import com.valnolia.app.data.Repo
import com.valnolia.app.data.UserProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SearchUsersCoroutine(
    private val query: MutableState<String>,
    private val results: MutableState<List<UserProfile>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Debounce typing before searching.
        delay(250L)
        if (query.value.isBlank()) { results.value = emptyList(); return }
        // `query.value` is read after the delay, so the search uses the latest text, not the text
        // at launch.
        results.value = runCatching { Repo.searchUsers(query.value) }.getOrDefault(emptyList())
    }
}
