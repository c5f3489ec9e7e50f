/*
 * Turns a recorded reel into a posted one inside WorkManager, running as a foreground job. doWork
 * checks the input file and signed-in user, collects perceptual frame hashes, watermarks the video
 * through optimise, and then hands the result to ReelUploadJob. Each stage calls report, which
 * publishes progress data and refreshes the notification. The input data keys in the companion are
 * shared by everyone who enqueues the job or reads its progress.
 */
package com.valnolia.app.upload

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.media.MediaMetadataRetriever
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.valnolia.app.R
import com.valnolia.app.data.Repo
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.media.FrameExtractor
import app.reel.WatermarkVideos
import app.reel.ReelUploadJob
import app.reel.WatermarkProgressJob
import java.io.File

/**
 * Watermarks and uploads a reel as a foreground job, reporting progress through
 * the work's progress data and an ongoing notification.
 */
class UploadWorker(ctx: Context, params: WorkerParameters) : CoroutineWorker(ctx, params) {

    override suspend fun doWork(): Result {
        val videoPath = inputData.getString(KEY_VIDEO) ?: return Result.failure()
        val rawVideo = File(videoPath)
        if (!rawVideo.exists()) {
            return Result.failure(Data.Builder().put(KEY_ERROR, "Video file missing").put(KEY_ID, reelId).build())
        }
        // A lookup that throws counts as no user. The job retries while runAttemptCount is 0 to 4,
        // so the fifth retry that still finds no user ends as a failure.
        val author = runCatching { Repo.myUid?.let { Repo.getUser(it) } }.getOrNull() ?: return if (runAttemptCount < 5) {
            Result.retry()
        } else {
            Result.failure(Data.Builder().put(KEY_ERROR, "Not logged in").put(KEY_ID, reelId).build())
        }

        try {
            // Perceptual frame hashes: taken from the input data when valid,
            // else computed from the unwatermarked video.
            val passedHashes = inputData.getString(KEY_PHASH).orEmpty().split(",").filter { it.length == 16 }
            // Only comma-separated entries exactly 16 characters long are kept, so an empty or
            // absent value leaves none and the hashes are computed instead. If extraction throws,
            // the list is empty and the upload still goes ahead.
            val hashes = if (passedHashes.isNotEmpty()) passedHashes else runCatching {
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(rawVideo.absolutePath)
                    FrameExtractor.perceptualHashes(retriever)
                } finally {
                    runCatching { retriever.release() }
                }
            }.getOrNull()?.hashes ?: emptyList()

            // 1. Watermark, reporting encoding progress.
            report(1, "Adding watermark…")
            // WatermarkProgressJob scales the watermark percent p from 0 to 100 onto 1 to 31. For
            // example, p = 50 reports 16, which keeps the upload stage's range starting at 32.
            val upload = optimise(rawVideo, author.username) { p ->
                WatermarkProgressJob(this, p).run()
            }
            // 2. Upload (pct 32..100).
            report(32, "Uploading…")
            // A path whose file no longer exists becomes null rather than failing the job.
            val cover = inputData.getString(KEY_COVER)?.let { File(it) }?.takeIf { it.exists() }
            val autoThumb = inputData.getString(KEY_AUTO_THUMB)?.let { File(it) }?.takeIf { it.exists() }
            // ReelUploadJob (Repo.uploadReel) writes upload progress into this flow. A StateFlow keeps only the
            // latest value, so a slow report skips intermediate percentages.
            val progress = MutableStateFlow(32)
            // coroutineScope waits for its children. Collecting a StateFlow never finishes, so the
            // explicit cancel is what lets this block return.
            coroutineScope {
                val progressUpdates = launch {
                    progress.collect { pct -> report(pct, "Uploading…") }
                }
                ReelUploadJob(this, author, this@UploadWorker, upload, cover, autoThumb, hashes, progress).run()
                progressUpdates.cancel()
            }
            report(100, "Posted")
            // Inputs are deleted only after success, so a retried attempt still finds them.
            rawVideo.delete(); cover?.delete(); autoThumb?.delete()
            // When no watermark was written, upload is rawVideo itself and has already been
            // deleted.
            if (upload != rawVideo) upload.delete()
            return Result.success(Data.Builder().put(KEY_ID, reelId).build())
        } catch (e: Exception) {
            // Any failure from watermarking or posting retries while runAttemptCount is below 6.
            // After that it fails with the exception message.
            return if (runAttemptCount < 6) Result.retry()
            else Result.failure(Data.Builder().put(KEY_ERROR, e.message ?: "Upload failed").put(KEY_ID, reelId).build())
        }
    }

    /**
     * Watermarks [src] with [handle] when needed; returns the watermarked file,
     * or [src] when none was written.
     */
    suspend fun optimise(src: File, handle: String, report: suspend (Int) -> Unit): File {
        WatermarkVideos.awaitWorkProgress(applicationContext, reelId, report)

        val out = WatermarkVideos.watermarkFileFor(src, reelId)
        // If false, src is returned unchanged and out is not used.
        val didWatermark = WatermarkVideos.watermarkIfNeeded(applicationContext, src, out, handle, report)
        return if (didWatermark) out else src
    }

    suspend fun report(pct: Int, stage: String) {
        setProgress(Data.Builder().put(KEY_PROGRESS, pct).put(KEY_STAGE, stage).put(KEY_ID, reelId).build())
        // A failure to update the notification does not stop the upload.
        runCatching { setForeground(foreground(pct, stage)) }
    }

    /**
     * Progress 0 gives an indeterminate bar until the first report.
     */
    override suspend fun getForegroundInfo() = foreground(0, "Preparing…")

    /**
     * The ongoing progress notification shown while this worker runs in the foreground.
     */
    private fun foreground(progressPct: Int, stage: String): ForegroundInfo {
        val mgr = applicationContext.getSystemService(NotificationManager::class.java)
        // This runs on every update. Creating a channel whose id already exists only updates its
        // name, so repeating the call is harmless.
        mgr.createNotificationChannel(NotificationChannel(CHANNEL, "Reel uploads", NotificationManager.IMPORTANCE_LOW))
        val notif = NotificationCompat.Builder(applicationContext, CHANNEL)
            .setSmallIcon(R.drawable.ic_launcher_fg)
            .setContentTitle("Uploading your reel")
            .setContentText(stage)
            .setProgress(100, progressPct, progressPct == 0)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .build()
        // From API 29 the foreground service type is passed with the notification.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Deriving the id from reelId makes each report replace the same notification, while
            // different reels get separate ones.
            ForegroundInfo(reelId.hashCode(), notif, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            ForegroundInfo(reelId.hashCode(), notif)
        }
    }

    /**
     * This is read from the input on every access and throws if KEY_ID was not supplied.
     */
    val reelId: String get() = inputData.getString(KEY_ID)!!

    companion object {
        const val TAG = "reel_upload"
        const val KEY_VIDEO = "video"
        const val KEY_COVER = "cover"
        const val KEY_AUTO_THUMB = "autoThumb"
        const val KEY_CAPTION = "caption"
        const val KEY_DURATION = "durationMs"
        const val KEY_ID = "reelId"
        const val KEY_PHASH = "phash"
        const val KEY_PROGRESS = "progress"
        const val KEY_STAGE = "stage"
        const val KEY_ERROR = "error"
        private const val CHANNEL = "uploads"
        private const val TARGET_BITRATE = 1_800_000
    }
}
