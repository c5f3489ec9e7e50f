/*
 * The small pieces UiHelpers.newReelScreen is built from, under the names it calls them by: the
 * video tile's click, the cover's "Remove cover", the caption's setter (at most 300 characters),
 * what runs when the screen leaves (an unposted reel's preparation is cancelled), each a shared
 * piece named here for its use; and the screen's restart block.
 */
package app.reel

import app.compose.RuntimeCalls
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.util.UiHelpers
import com.valnolia.app.data.UserProfile

/** The video tile's click: PermissionRequest mode 1 opens the picker for one video. */
typealias PickVideoClick = app.ui.PermissionRequest

/** "Remove cover": StateSetterAction variant 6 clears the cover. */
typealias ClearStateClick = app.ui.StateSetterAction

/** The caption's setter: TextInputAction kind 5 keeps at most 300 characters. */
typealias TextStateSetter = app.ui.TextInputAction

/** The screen's leaving: CreatorListContent kind 1 hands back the reel's ReelDisposableEffect. */
typealias ReelScreenDisposer = app.ui.CreatorListContent

class NewReelRestart(private val nav: NavHostController, private val profile: UserProfile, private val changed: Int, private val kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        UiHelpers.newReelScreen(nav, profile, composer, RuntimeCalls.updateChangedFlags(changed or 1))
}
