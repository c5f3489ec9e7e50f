/*
 * Watches the pager's current page and calls onPageChanged once for each change of page. Each call
 * also says whether it is the first page seen.
 */
package app.reel2

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun collectFlow(
    pagerState: PagerState,
    context: Context,
    reels: ReelList,
    tab: MutableIntState,
    loading: MutableState<Boolean>,
) {
    // the collector is told whether this is the first emission
    var first = true
    // distinctUntilChanged drops an emission equal to the previous one, so reading the same page
    // twice in a row triggers no call.
    snapshotFlow { pagerState.currentPage }
        .distinctUntilChanged()
        .collect { item ->
            onPageChanged(item, first, context, reels, tab, loading)
            // The flag is cleared only after the first call, so only that call sees true. A new
            // collectFlow invocation starts again at true.
            first = false
        }
}
