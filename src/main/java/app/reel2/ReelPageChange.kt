/*
 * The feed pager's page-change step under the names collectFlow (ShowerFlowCollector) calls: the
 * view model is the tab's ReelList, and onPageChanged runs ReelPrefetchCollector for the page (the
 * tour's swipe step but on the first page, the next two videos prefetched, more reels near the end).
 */
package app.reel2

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

typealias ReelViewModel = ReelList

internal suspend fun onPageChanged(
    page: Int, first: Boolean, context: Context, reels: ReelViewModel, tab: MutableIntState, loading: MutableState<Boolean>,
) = ReelPrefetchCollector(Ref.BooleanRef().apply { element = first }, context, reels, tab, loading).emit(page)
