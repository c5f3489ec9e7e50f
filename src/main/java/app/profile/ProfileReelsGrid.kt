/*
 * Fills the profile grid with a header cell, then a placeholder when the reel list is empty, then
 * one cell per reel. It is driven by shared Compose state: reelsState is read each time it is
 * invoked, so the cells reflect the most recently loaded list. The follow and booking state objects
 * are passed to the header unchanged.
 */
package app.profile

import android.content.Context
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.grid.ReelKeys
import app.ui.CallbackDispatcher
import app.ui.ChoiceContent
import app.ui.ItemContentType
import app.ui.ReelItemRenderer
import com.valnolia.app.data.UserProfile
import kotlinx.coroutines.CoroutineScope

class ProfileReelsGrid(
    private val profile: UserProfile,
    private val uid: String,
    private val isOwnProfile: Boolean,
    private val navController: NavController,
    private val context: Context,
    private val scope: CoroutineScope,
    private val followingState: MutableState<Boolean>,
    private val bookingState: MutableState<Boolean>,
    private val reelsState: MutableState<List<Any?>>
) : (LazyGridScope) -> Unit {
    // header cell, a placeholder cell when there are no reels, then one cell per reel
    @Suppress("UNCHECKED_CAST")
    override fun invoke(grid: LazyGridScope) {
        // The header is added first and unconditionally, and gets the profile, the ownership flag,
        // navigation and both shared state objects.
        grid.item(
            span = CallbackDispatcher(25) as LazyGridItemSpanScope.() -> GridItemSpan,
            content = {
                with(ProfileHeaderItem(
                    profile,
                    uid,
                    isOwnProfile,
                    navController,
                    context,
                    scope,
                    followingState,
                    bookingState
                )) { invoke() }
            }
        )
        // The placeholder is added alongside the reel section, not in place of it, so an empty
        // list gives a placeholder plus a section with a count of zero.
        if (reelsState.value.isEmpty()) {
            // The placeholder's content depends on whether the viewer owns this profile.
            grid.item(span = CallbackDispatcher(26) as LazyGridItemSpanScope.() -> GridItemSpan) { ChoiceContent(1, isOwnProfile).Content() }
        }
        // Reads the state once, so the count, the keys and the item factories all use the same
        // list.
        val reels: List<Any?> = reelsState.value
        val tile = ReelItemRenderer(reels, navController, 1)
        grid.items(
            reels.size,
            ReelKeys(5, CallbackDispatcher(27), reels),
            null,
            ItemContentType(13, reels)
        ) { index -> tile(this, index) }
    }
}
