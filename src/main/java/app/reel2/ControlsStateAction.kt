/*
 * A single tap on a reel: flips whether its controls show, which also pauses the video while
 * they do (kind 0, the only one the reel page uses).
 */
package app.reel2

import androidx.compose.runtime.MutableState

class ControlsStateAction(private val showControls: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        showControls.value = !showControls.value
    }
}
