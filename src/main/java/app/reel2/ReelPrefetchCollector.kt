/*
 * Reacts to each newly visible reel index. It advances the onboarding tour on a swipe, prefetches
 * the next two videos, and loads more reels near the end of the list. The first-emission flag is a
 * shared ref that the first call flips to false, so only later emissions count as swipes.
 */
package app.reel2

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.onboarding.OnboardingTour
import app.onboarding.TourAction
import com.valnolia.app.data.VideoCache
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * "Visible item changed" collector for the reels pager.
 *
 * Each emission is the newly visible page index. On every change it:
 *  1. Drives the onboarding tour forward by one SWIPE step, except on the very
 *     first emission — [firstEmission].
 *  2. Prefetches the next two reels' videos so swiping to them is instant.
 *  3. Loads more reels when the index is within the last 3 items of the list,
 *     resetting when [tabState] is at 0 (the For You tab).
 */
class ReelPrefetchCollector(
    private val firstEmission: Ref.BooleanRef,
    private val context: Context,
    private val reelsList: ReelList,
    private val tabState: MutableIntState,
    private val loadingState: MutableState<Boolean>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val current = value
        if (firstEmission.element) {
            firstEmission.element = false
        } else {
            OnboardingTour.onAction(context, TourAction.SWIPE)
        }
        // drop then take picks the two reels after the current one. With 10 reels and index 3,
        // that is indexes 4 and 5. At the last index the list is empty.
        VideoCache.prefetch(
            context,
            reelsList.reels.drop(current + 1).take(2).map { it.videoUrl })
        // Near the end → load the next page.
        if (current >= reelsList.reels.size - 3) {
            // This runs when the index is within the last three reels. With 10 reels, index 7
            // triggers it and 6 does not. With fewer than three reels, every index triggers it,
            // and it repeats on each such emission.
            loadMore(
                loadingState = loadingState,
                reelsList = reelsList,
                reset = tabState.intValue == 0
            )
        }
    }
}
