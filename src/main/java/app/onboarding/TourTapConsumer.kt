/*
 * Stays suspended in tap detection for the life of the pointer scope and handles each tap with no
 * action.
 */
package app.onboarding

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/** Consumes taps on the overlay. */
class TourTapConsumer(private val pointerScope: Any?) {
    suspend fun consumeTaps() {
        (pointerScope as PointerInputScope).detectTapGestures(onTap = { })
    }
}
