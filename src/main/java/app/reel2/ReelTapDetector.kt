/*
 * The reel page's tap detector: Z0_2.d (detectTapGestures) on the pointer scope, a double tap
 * running the handler held in doubleTap and a tap the one held in tap, each through a
 * TextInputAction.
 */
package app.reel2

import androidx.compose.runtime.MutableState
import app.ui.TextInputAction
import r.Z0_2
import androidx.compose.ui.input.pointer.PointerInputScope

object ReelTapDetectorKt {
    suspend fun detectReelTaps(scope: PointerInputScope, doubleTap: MutableState<Any?>, tap: MutableState<Any?>) {
        Z0_2.d(scope, TextInputAction(doubleTap, 16), TextInputAction(tap, 17))
    }
}
