/*
 * The Cancel of the delete-reel and delete-account dialogs (ToggleButtonContent, kinds 3 and 9):
 * closes the dialog by clearing its open flag.
 */
package app.reel2

import androidx.compose.runtime.MutableState

class StateAction(private val open: MutableState<Boolean>, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    override fun invoke() {
        open.value = false
    }
}
