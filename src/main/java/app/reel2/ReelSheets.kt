/*
 * The reel sheets as ReelActionsContent replays them, in their compiled form: ActionsSheet is the
 * share sheet (ReelActionsSheet).
 */
package app.reel2

import app.compose.runComposable
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import com.valnolia.app.data.Reel
import com.valnolia.app.data.UserProfile

object ReelSheets {
    @JvmStatic
    fun ActionsSheet(reel: Reel, profile: UserProfile, nav: NavHostController, onDismiss: () -> Any?, composer: Composer, changed: Int) =
        composer.runComposable { ReelActionsSheet(reel, profile, nav) { onDismiss() } }
}
