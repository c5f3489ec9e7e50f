/*
 * Lowers a positive timer by one after a one-second delay, and leaves zero or negative values
 * unchanged.
 */
package app.auth

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun resendCountdownCoroutine(timer: MutableState<Int>) {
    // One call takes one step, so a timer of 30 needs 30 calls, about 30 seconds, to reach zero.
    if (timer.value > 0) {
        delay(1000L)
        timer.value = timer.value - 1
    }
}
