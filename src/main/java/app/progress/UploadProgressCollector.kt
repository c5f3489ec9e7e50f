/* Hands each upload percent to the worker's notification and progress (kind 1: the upload stage). */
package app.progress

import com.valnolia.app.upload.UploadWorker
import kotlinx.coroutines.flow.FlowCollector

class UploadProgressCollector(private val worker: UploadWorker, private val kind: Int) : FlowCollector<Int> {
    override suspend fun emit(value: Int) = worker.report(value, "Uploading…")
}
