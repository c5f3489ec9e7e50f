/*
 * The badge dialog's "Not now" (BadgeDialogButtons): closes the dialog whose open flag it holds.
 */
package app.reel2

import androidx.compose.runtime.MutableState

class StateCallback(private val open: MutableState<Boolean>, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    override fun invoke() {
        open.value = false
    }
}
