/*
 * PagerState's scrollToPage under the shrunk name its callers use: g(page).
 */
package y

import androidx.compose.foundation.pager.PagerState

suspend fun PagerState.g(page: Int) = scrollToPage(page)
