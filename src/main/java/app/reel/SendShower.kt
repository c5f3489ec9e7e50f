/*
 * Sends the pending shower combo of a reel: a send waiting in the job is cancelled, then the taps
 * made at the selected tier go out in one send (ShowerTaskKt.sendShowerTask: Repo.sendShower, a
 * crown toast or the failure's, then the pending credits fall and the completed counter rises).
 * The cost counts as pending from the tap on. The shower sheet flushes through it before a tier
 * switch, a supporter's profile, the wallet or closing, and after its cooldown.
 */
package app.reel

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.reel2.ShowerTaskKt
import com.valnolia.app.data.Reel
import com.valnolia.app.data.ShowerTier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Outlives the sheet, so closing it does not cancel a send. */
internal val showerScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

fun sendShower(
    job: MutableState<*>,
    taps: MutableIntState,
    selectedTier: MutableState<*>,
    pendingCredits: MutableIntState,
    reel: Reel,
    context: Context,
    completed: MutableIntState,
) {
    (job.value as? Job)?.cancel()
    @Suppress("UNCHECKED_CAST")
    (job as MutableState<Job?>).value = null
    val tier = selectedTier.value as? ShowerTier ?: return
    val count = taps.intValue
    if (count <= 0) return
    taps.intValue = 0
    val cost = tier.credits * count
    pendingCredits.intValue += cost
    showerScope.launch { ShowerTaskKt.sendShowerTask(reel, tier, count, context, cost, pendingCredits, completed) }
}
