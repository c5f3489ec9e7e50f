/*
 * The reel sheets as ReelActionsContent replays them, in their compiled form: ActionsSheet is the
 * share sheet (ReelActionsSheet).
 */
package app.reel2

import N.composed
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import com.valnolia.app.data.Reel
import com.valnolia.app.data.UserProfile

object ReelSheets {
    @JvmStatic
    fun ActionsSheet(reel: Reel, profile: UserProfile, nav: NavHostController, onDismiss: () -> Any?, composer: Composer, changed: Int) =
        composer.composed { ReelActionsSheet(reel, profile, nav) { onDismiss() } }
}
