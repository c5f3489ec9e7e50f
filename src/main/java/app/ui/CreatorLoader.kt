/*
 * Fetches creators that have ad space, using the current query and space values, and publishes the
 * result into Compose state. Null in the creators state marks a fetch in progress, while an empty
 * list marks a finished fetch. A failure stores its message in the error state and also sets an
 * empty list.
 */
package app.ui

import androidx.compose.runtime.MutableState
import com.valnolia.app.data.Repo
import com.valnolia.app.data.UserProfile
import kotlinx.coroutines.CancellationException

class CreatorLoader(
    private val creatorsState: MutableState<List<UserProfile>?>,
    private val errorState: MutableState<String?>,
    private val queryState: MutableState<String>,
    private val spaceState: MutableState<Long>,
) {
    /** Loads creators with ad space for the current query and space; on failure stores the message and an empty list. */
    suspend fun load() {
        // Both states are cleared before the fetch, so an error from an earlier call never sits
        // beside fresh results.
        creatorsState.value = null
        errorState.value = null
        val loaded = runCatching {
            Repo.creatorsWithAdSpace(queryState.value, spaceState.value)
        }
        loaded.exceptionOrNull()?.let { if (it is CancellationException) throw it; errorState.value = it.message }
        // The error is written before the list, and on failure the list becomes empty rather than
        // staying null.
        creatorsState.value = loaded.getOrElse { emptyList() }
    }
}
