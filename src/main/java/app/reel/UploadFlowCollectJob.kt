/*
 * Never returns on its own, since collecting a StateFlow does not complete; the caller must cancel
 * the coroutine running it.
 */
package app.reel

import app.progress.UploadProgressCollector
import com.valnolia.app.upload.UploadWorker
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Collects the upload progress flow into [UploadWorker] until cancelled.
 */
class UploadFlowCollectJob(
    private val flow: MutableStateFlow<Int>,
    private val worker: UploadWorker,
) {
    suspend fun run() {
        flow.collect(UploadProgressCollector(worker, 1))
    }
}
