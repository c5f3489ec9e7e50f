/*
 * Builds the input Data that UploadWorker reads and queues it under a per-reel unique name, so the
 * upload is kept by WorkManager and waits for a connection.
 */
package app.reel

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import com.valnolia.app.upload.UploadWorker
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Enqueues the reel upload as unique work that needs a network connection.
 */
object UploadScheduler {
    fun enqueueUpload(
        context: Context,
        reelId: String,
        video: File,
        cover: File?,
        thumb: File?,
        caption: String,
        durationMs: Long,
        phash: List<String>,
    ) {
        val data = Data.Builder()
            .put(UploadWorker.KEY_ID, reelId)
            .put(UploadWorker.KEY_VIDEO, video.absolutePath)
            .put(UploadWorker.KEY_COVER, cover?.absolutePath)
            .put(UploadWorker.KEY_AUTO_THUMB, thumb?.absolutePath)
            .put(UploadWorker.KEY_CAPTION, caption)
            .put(UploadWorker.KEY_DURATION, durationMs)
            .put(UploadWorker.KEY_PHASH, phash.joinToString(","))
            .build()
        val req = OneTimeWorkRequestBuilder<UploadWorker>()
            .setInputData(data)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 15, TimeUnit.SECONDS)
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .addTag(UploadWorker.TAG)
            .build()
        // KEEP leaves an already queued or running upload for the same reel in place and drops
        // this request.
        WorkManager.getInstance(context).enqueueUniqueWork("upload_$reelId", ExistingWorkPolicy.KEEP, req)
    }
}
