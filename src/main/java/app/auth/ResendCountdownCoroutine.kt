/*
 * Lowers a positive timer by one after a one-second delay, and leaves zero or negative values
 * unchanged.
 */
package app.auth

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun resendCountdownCoroutine(timer: MutableState<Int>) {
    // One call takes one step, so a timer of 30 needs 30 calls, about 30 seconds, to reach zero.
    if (timer.value > 0) {
        delay(1000L)
        timer.value = timer.value - 1
    }
}

/** The form's LaunchedEffect block, one tick per restart; the continuation slot is not used. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ResendCountdownCoroutine(timer: MutableState<Int>, continuation: Continuation<Unit>?): suspend CoroutineScope.() -> Unit =
    { resendCountdownCoroutine(timer) }
