/*
 * The feed pager's page-change step that collectFlow (PageChangeCollector) calls for the tab's
 * ReelList: onPageChanged runs ReelPrefetchCollector for the page (the
 * tour's swipe step but on the first page, the next two videos prefetched, more reels near the end).
 */
package app.reel2

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

internal suspend fun onPageChanged(
    page: Int, first: Boolean, context: Context, reels: ReelList, tab: MutableIntState, loading: MutableState<Boolean>,
) = ReelPrefetchCollector(Ref.BooleanRef().apply { element = first }, context, reels, tab, loading).emit(page)
