/*
 * The tap on a top supporter's row of the shower sheet (ReelItemContent's gifter row): it sends the
 * pending combo, closes the sheet and opens that supporter's profile through the page's navigator.
 */
package app.reel2

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.reel.sendShower
import com.valnolia.app.data.Reel
import com.valnolia.app.data.TopGifter
import com.valnolia.app.data.UserProfile
import app.nav.navigateToUser
import androidx.navigation.NavHostController

class TopGifterClick(
    private val onDismiss: () -> Unit,
    private val nav: NavHostController,
    private val gifter: TopGifter,
    private val profile: UserProfile,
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
        onDismiss()
        navigateToUser(nav, gifter.uid, profile)
    }
}
