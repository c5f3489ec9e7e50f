/*
 * Scrolls the given pager back to its first page (g is scrollToPage).
 */
package app.reel2

import androidx.compose.foundation.pager.PagerState
import y.g

object ScrollToFirstPageTaskKt {
    suspend fun scrollToFirstPage(pagerState: PagerState) {
        pagerState.g(0)
    }
}
