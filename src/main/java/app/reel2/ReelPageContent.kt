/*
 * Renders one pager page. It takes the reel at the page index and passes it to ReelItem with the
 * shared profile, navigator and controls flag, and marks it active when the pager state's settled page
 * equals this page.
 */
package app.reel2

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.wallet.WalletClickAction
import com.valnolia.app.data.UserProfile
import androidx.compose.foundation.pager.PagerState
import androidx.navigation.NavHostController

class ReelPageContent(
    val reelList: ReelList,
    val pagerState: PagerState,
    val profile: UserProfile,
    val nav: NavHostController,
    val forYouList: ReelList,
    val followingList: ReelList,
    val showControls: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        // page must be a valid index into reelList.reels, or this lookup throws.
        val reel = reelList.reels[page]
        val id = reel.id
        ReelComponents.ReelItem(
            reel = reel,
            isActive = pagerState.settledPage == page,
            profile = profile,
            nav = nav,
            controlsVisible = showControls.value,
            onTap = remember { ControlsStateAction(showControls, 0) },
            onMore = remember(forYouList, id, followingList) {
                // Keyed on both lists and the reel id, so a new action is built whenever any of
                // them changes.
                WalletClickAction(forYouList, followingList, id, 8)
            },
        )
    }
}
