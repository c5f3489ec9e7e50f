/*
 * The profile header's "book ad space" click: raises the flag that shows the booking dialog.
 */
package app.reel2

import androidx.compose.runtime.MutableState

class OpenBookingDialog(private val bookingState: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        bookingState.value = true
    }
}
