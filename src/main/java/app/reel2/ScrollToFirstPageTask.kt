/*
 * Scrolls the given pager back to its first page (g is scrollToPage).
 */
package app.reel2

import y.d_2
import y.g

object ScrollToFirstPageTaskKt {
    suspend fun scrollToFirstPage(pagerState: d_2) {
        pagerState.g(0)
    }
}
