/*
 * Fills the shower sheet's supporters list with one gifter row per top gifter. The same captured
 * list goes to ItemContentFactory, which picks each item's content type, and to ReelItemContent,
 * which draws the row. ReelItemContent also gets the sheet's send job, taps, tier, pending and
 * completed states, so a row's tap sends the same combo as the rest of the sheet.
 */
package app.reel2

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.ui.ItemContentFactory
import com.valnolia.app.data.Reel
import com.valnolia.app.data.TopGifter
import com.valnolia.app.data.UserProfile

/**
 * Supporter rows of the shower sheet's LazyColumn.
 *
 * It builds one [LazyListScope.items] block that renders a [ReelItemContent]
 * for every gifter in [reelsState], without item keys.
 */
class ReelListBuilder(
    private val reelsState: MutableState<List<TopGifter>>,
    private val reel: Reel,
    private val context: Context,
    private val onAction: () -> Unit,
    private val navigator: M2.F_2,
    private val profile: UserProfile,
    private val loadingState: MutableState<*>,
    private val indexState: MutableIntState,
    private val hasMoreState: MutableState<*>,
    private val scrollState: MutableIntState,
    private val pageState: MutableIntState
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // Capture the gifter list once per pass and emit one item per gifter.
        val reels = reelsState.value
        // With a null key, items are identified only by position, so inserting or removing gifters
        // shifts state to other items. The count and both factories use one list snapshot, so they
        // always agree on its size.
        lazyListScope.items(
            count = reels.size,
            key = null,
            contentType = ItemContentFactory(
                0, reels
            ),
            itemContent = { index -> ReelItemContent(
                reels,
                reel,
                context,
                onAction,
                navigator,
                profile,
                loadingState,
                indexState,
                hasMoreState,
                scrollState,
                pageState
            )(this, index) }
        )
    }
}
