/*
 * The profile editor's dialog flag setter: OPEN (6) opens the account deletion dialog (true),
 * CLOSE (7) closes the ad-space dialog (false).
 */
package app.reel2

import androidx.compose.runtime.MutableState

class DialogOpenSetter(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = kind == OPEN
    }

    companion object {
        const val OPEN = 6
        const val CLOSE = 7
    }
}
