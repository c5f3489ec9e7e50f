/*
 * The top supporters list of the shower sheet: one ReelItemContent gifter row per supporter. A tap
 * on a row (TopGifterClick) sends the pending combo, closes the sheet and opens that supporter's
 * profile through the feed's author tap.
 */
package app.reel2

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.reel.sendShower
import com.valnolia.app.data.Reel
import com.valnolia.app.data.TopGifter
import com.valnolia.app.data.UserProfile

/** Rows of [topGifters]; the states are the sheet's send job, taps, tier, pending and sent counts. */
fun LazyListScope.supporterItems(
    topGifters: State<List<TopGifter>>, reel: Reel, context: Context, onDismiss: () -> Unit, nav: NavController,
    profile: UserProfile, sendJob: MutableState<*>, taps: MutableIntState, selectedTier: MutableState<*>,
    pendingCredits: MutableIntState, completed: MutableIntState,
) {
    val gifters = topGifters.value
    items(gifters.size, key = { gifters[it].uid }) { index ->
        val onAuthorTap = ReelComponents.LocalAuthorTap.current
        val gifter = gifters[index]
        ReelItemContent(gifters, reel, context, { onDismiss(); onAuthorTap(gifter.uid) }, nav as M2.F_2, profile,
            sendJob, taps, selectedTier, pendingCredits, completed)(this, index)
    }
}

/** Sends the pending combo, then [onOpen] closes the sheet and opens the gifter's profile. */
class TopGifterClick(
    private val onOpen: () -> Unit,
    nav: M2.F_2,
    gifter: TopGifter,
    profile: UserProfile,
    private val sendJob: MutableState<*>,
    private val taps: MutableIntState,
    private val selectedTier: MutableState<*>,
    private val pendingCredits: MutableIntState,
    private val reel: Reel,
    private val context: Context,
    private val completed: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        sendShower(sendJob, taps, selectedTier, pendingCredits, reel, context, completed)
        onOpen()
    }
}
