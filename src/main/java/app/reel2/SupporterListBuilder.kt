/*
 * Fills the shower sheet's supporters list with one gifter row per top gifter. The same captured
 * list goes to ItemContentType, which picks each item's content type, and to ReelItemContent,
 * which draws the row. ReelItemContent also gets the sheet's send job, taps, tier, pending and
 * completed states, so a row's tap sends the same combo as the rest of the sheet.
 */
package app.reel2

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.ui.ItemContentType
import com.valnolia.app.data.Reel
import com.valnolia.app.data.TopGifter
import com.valnolia.app.data.UserProfile
import androidx.navigation.NavHostController

/**
 * Supporter rows of the shower sheet's LazyColumn.
 *
 * It builds one [LazyListScope.items] block that renders a [ReelItemContent]
 * for every gifter in [giftersState], without item keys.
 */
class SupporterListBuilder(
    private val giftersState: MutableState<List<TopGifter>>,
    private val reel: Reel,
    private val context: Context,
    private val onDismiss: () -> Unit,
    private val navigator: NavHostController,
    private val profile: UserProfile,
    private val sendJob: MutableState<*>,
    private val taps: MutableIntState,
    private val selectedTier: MutableState<*>,
    private val pending: MutableIntState,
    private val completed: MutableIntState
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // Capture the gifter list once per pass and emit one item per gifter.
        val gifters = giftersState.value
        // With a null key, items are identified only by position, so inserting or removing gifters
        // shifts state to other items. The count and both factories use one list snapshot, so they
        // always agree on its size.
        lazyListScope.items(
            count = gifters.size,
            key = null,
            contentType = ItemContentType(
                0, gifters
            ),
            itemContent = { index -> ReelItemContent(
                gifters,
                reel,
                context,
                onDismiss,
                navigator,
                profile,
                sendJob,
                taps,
                selectedTier,
                pending,
                completed
            )(this, index) }
        )
    }
}
