/*
 * Waits 1.2 seconds, then sends the shower (app.reel.sendShower) with the given states, reel and
 * context.
 */
package app.reel2

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.reel.sendShower
import com.valnolia.app.data.Reel
import kotlinx.coroutines.delay

object ShowerCooldownTaskKt {
    suspend fun showerCooldownTask(
        showerState: MutableState<*>,
        tierState: MutableIntState,
        busyState: MutableState<*>,
        scoreState: MutableIntState,
        reel: Reel,
        context: Context,
        pendingCount: MutableIntState,
        loadingState: MutableIntState,
    ) {
        delay(1200L)
        sendShower(showerState, tierState, busyState, scoreState, reel, context, pendingCount)
        // This is reached only if the delay and the send both finish. If cancellation interrupts
        // the delay, loadingState stays as it was.
        loadingState.intValue = 0
    }
}
