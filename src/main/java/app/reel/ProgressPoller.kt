/*
 * Feeds Transformer progress into a suspending callback by sampling it at a fixed interval until
 * the owning job ends.
 */
package app.reel

import androidx.media3.transformer.ProgressHolder
import androidx.media3.transformer.Transformer
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Polls the Transformer progress every 400 ms and forwards the percent to [onProgress] whenever
 * it is available. Runs while [job] is active. Must run on the Transformer's application thread.
 */
internal class ProgressPoller(
    private val job: Job,
    private val transformer: Transformer,
    private val progressHolder: ProgressHolder,
    private val onProgress: suspend (Int) -> Unit,
) {
    suspend fun run() {
        // isActive is checked once per cycle, so after the job ends up to one more 400 ms wait can
        // pass before run returns.
        while (job.isActive) {
            val state = transformer.getProgress(progressHolder)
            // In any other state the callback is skipped, so the last reported percent stays as it
            // was.
            if (state == Transformer.PROGRESS_STATE_AVAILABLE) {
                onProgress(progressHolder.progress)
            }
            delay(400)
        }
    }
}
