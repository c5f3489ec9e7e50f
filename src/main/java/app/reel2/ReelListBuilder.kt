/*
 * Fills a lazy list with one item per reel in the current reel list. The same captured list goes
 * to ItemContentFactory, which picks each item's content type, and to ReelItemContent, which draws
 * the item. ReelItemContent also gets the shared loading, index, has-more, scroll and page states,
 * so the items read and change the same state as the rest of the screen.
 */
package app.reel2

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.ui.ItemContentFactory
import com.valnolia.app.data.Reel
import com.valnolia.app.data.UserProfile

/**
 * Per-reel content block for the main reels LazyColumn.
 *
 * It builds one [LazyListScope.items] block that renders a [ReelItemContent]
 * for every reel in [reelsState], without item keys.
 */
class ReelListBuilder(
    private val reelsState: MutableState<List<Reel>>,
    private val reel: Reel,
    private val context: Context,
    private val onAction: () -> Unit,
    private val navigator: M2.F_2,
    private val profile: UserProfile,
    private val loadingState: MutableState<Boolean>,
    private val indexState: MutableIntState,
    private val hasMoreState: MutableState<Boolean>,
    private val scrollState: MutableIntState,
    private val pageState: MutableIntState
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // Capture the reel list once per pass and emit one item per reel.
        val reels = reelsState.value
        // With a null key, items are identified only by position, so inserting or removing reels
        // shifts state to other items. The count and both factories use one list snapshot, so they
        // always agree on its size.
        lazyListScope.items(
            count = reels.size,
            key = null,
            contentType = ItemContentFactory(
                indexedItems = reels
            ),
            itemContent = ReelItemContent(
                reelsList = reels,
                scope = reel,
                context = context,
                onAction = onAction,
                navigator = navigator,
                profile = profile,
                loadingState = loadingState,
                indexState = indexState,
                hasMoreState = hasMoreState,
                scrollState = scrollState,
                pageState = pageState
            )
        )
    }
}
