/*
 * The minified build's merged flag setter the profile editor uses: kind 6 opens the account
 * deletion dialog (true), kind 7 closes the ad-space dialog (false).
 */
package app.reel2

import androidx.compose.runtime.MutableState

class L_2(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = kind == 6
    }
}
