/*
 * Loads a reel's top gifters into the given state. If the repository call throws, the state is set
 * to an empty list, so a failure clears earlier gifters instead of raising an error.
 */
package app.reel2

import androidx.compose.runtime.MutableState
import com.valnolia.app.data.Reel
import com.valnolia.app.data.Repo
import com.valnolia.app.data.TopGifter
import kotlinx.coroutines.CoroutineScope

internal class LoadTopGiftersAction(
    private val reel: Reel,
    private val gifters: MutableState<List<TopGifter>>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        gifters.value = runCatching { Repo.topGifters(reel.id) }.getOrDefault(emptyList())
    }
}
