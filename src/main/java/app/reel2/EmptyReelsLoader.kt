/*
 * Requests a first page of reels through loadMore, but only while the reel list is empty.
 */
package app.reel2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Empty-state loader.
 *
 * When the reels list is empty, requests a page of reels, with
 * `reset = true` only when [tabState] is at 0 (the For You tab).
 */
class EmptyReelsLoader(
    private val reelsList: ReelList,
    private val tabState: MutableIntState,
    private val loadingState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Only load when there is nothing to show yet.
        if (reelsList.reels.isEmpty()) {
            // Reset is true only on tab 0 (For You). On the Following tab, loadMore is called with
            // reset false.
            loadMore(
                loadingState = loadingState,
                reelsList = reelsList,
                reset = tabState.intValue == 0
            )
        }
    }
}
