/*
 * Scales watermark percent into the low band of worker progress, e.g. 50 becomes 15 + 1 = 16 and
 * 100 becomes 31.
 */
package app.reel

import app.text.progressLabel
import com.valnolia.app.upload.UploadWorker

/** Reports watermarking progress to [UploadWorker]. */
class WatermarkProgressJob(private val worker: UploadWorker, private val progress: Int) {
    suspend fun run() {
        val label = progressLabel(progress, "Adding watermark\u2026 ", "%")
        val workerProgress = (progress * 0.3f).toInt()
        worker.report(workerProgress + 1, label)
    }
}
