/*
 * Stays suspended in tap detection for the life of the pointer scope and handles each tap with no
 * action.
 */
package app.onboarding

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/** Consumes taps on the overlay. */
class TourFlowCollector(private val value: Any?) {
    suspend fun collect() {
        (value as PointerInputScope).detectTapGestures(onTap = { })
    }
}
