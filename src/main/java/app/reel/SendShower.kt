/*
 * Sends the pending shower combo of a reel: a send waiting in the job is cancelled, then the taps
 * made at the selected tier go out in one Repo.sendShower call. The cost counts as pending until
 * the call ends, and the completed counter is bumped after it, whatever the outcome; a failure shows a toast.
 */
package app.reel

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.valnolia.app.data.Reel
import com.valnolia.app.data.Repo
import com.valnolia.app.data.ShowerTier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Outlives the sheet, so closing it does not cancel a send. */
private val showerScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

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
    showerScope.launch {
        runCatching { Repo.sendShower(reel.id, tier.id, count) }
            .onFailure { e -> Toast.makeText(context, e.message ?: "Couldn't send shower", Toast.LENGTH_SHORT).show() }
        pendingCredits.intValue -= cost
        completed.intValue += 1
    }
}
