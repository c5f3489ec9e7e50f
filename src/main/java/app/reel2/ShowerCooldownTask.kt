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
        sendJob: MutableState<*>,
        taps: MutableIntState,
        selectedTier: MutableState<*>,
        pending: MutableIntState,
        reel: Reel,
        context: Context,
        completed: MutableIntState,
        combo: MutableIntState,
    ) {
        delay(1200L)
        sendShower(sendJob, taps, selectedTier, pending, reel, context, completed)
        // This is reached only if the delay and the send both finish. If cancellation interrupts
        // the delay, combo stays as it was.
        combo.intValue = 0
    }
}
