/*
 * Scrolls the given pager back to its first page.
 */
package app.reel2

import androidx.compose.foundation.pager.PagerState

object ScrollToFirstPageTaskKt {
    suspend fun scrollToFirstPage(pagerState: PagerState) {
        pagerState.scrollToPage(0)
    }
}
