/*
 * Keeps the pending-upload store in step with finished work: each succeeded work item's "reelId"
 * output is removed from the pending_uploads preferences. After a 4-second delay, finished work is
 * pruned from WorkManager. The effect is keyed on the work list, so a new list restarts it and
 * cancels any pending prune.
 */
package app.reel

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.valnolia.app.upload.UploadWorker
import kotlinx.coroutines.delay

/** Drops pending uploads whose work SUCCEEDED, then prunes finished work. */
@Composable
fun PruneSucceededWork(
    workInfos: State<List<WorkInfo>>,
    context: Context,
) {
    LaunchedEffect(workInfos.value) {
        val SUCCEEDED = WorkInfo.State.SUCCEEDED
        workInfos.value
            .filter { it.state == SUCCEEDED }
            .forEach { info ->
                val id = info.outputData.getString(UploadWorker.KEY_ID) ?: return@forEach
                // Work without a "reelId" in its output data is skipped.
                context.getSharedPreferences("pending_uploads", Context.MODE_PRIVATE).edit().remove(id).apply()
            }
        if (workInfos.value.isEmpty()) return@LaunchedEffect
        // Pruning is only attempted when at least one item succeeded.
        if (workInfos.value.none { it.state == SUCCEEDED }) return@LaunchedEffect
        delay(4000)
        WorkManager.getInstance(context).pruneWork()
    }
}
