/*
 * Replaces PrepWorker's progress with one integer under key p; each call overwrites the previous
 * value.
 */
package app.reel

import androidx.work.Data
import com.valnolia.app.upload.PrepWorker

/** Publishes prep progress as the `p` value of [PrepWorker]'s work progress. */
class PrepProgressJob(private val worker: PrepWorker, private val progress: Int) {
    suspend fun run() {
        worker.setProgress(Data.Builder().put("p", progress).build())
    }
}
