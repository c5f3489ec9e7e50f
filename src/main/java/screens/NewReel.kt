/*
 * The small pieces UiHelpers.newReelScreen is built from: the video tile's click, the cover's
 * "Remove cover", the caption's setter (at most 300 characters), what runs when the screen leaves
 * (an unposted reel's preparation is cancelled) and the screen's restart block.
 */
package screens

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.util.UiHelpers
import com.valnolia.app.data.UserProfile

/** Opens the system picker for one video. */
class PickVideoClick(private val launcher: ActivityResultLauncher<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() = launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))
}

class ClearStateClick(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = null
    }
}

class TextStateSetter(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(text: Any?): Any? {
        state.value = (text as String).take(300)
        return Unit
    }
}

class ReelScreenDisposer(
    private val posted: MutableState<Any?>,
    private val context: Context,
    private val prepId: MutableState<Any?>,
    private val prepFile: MutableState<Any?>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope) = scope.onDispose {
        if (posted.value != true) UiHelpers.cancelPreparation(context, prepId, prepFile)
    }
}

class NewReelRestart(private val nav: NavHostController, private val profile: UserProfile, private val changed: Int, private val kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        UiHelpers.newReelScreen(nav, profile, composer, N.d_2.Z(changed or 1))
}
