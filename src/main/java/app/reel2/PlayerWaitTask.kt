/*
 * Calls g with 0 on the given pager state.
 */
package app.reel2

import y.d_2
import y.g

object PlayerWaitTaskKt {
    suspend fun playerWaitTask(pagerState: d_2) {
        pagerState.g(0)
    }
}
