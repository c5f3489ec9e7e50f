/*
 * Runs in WorkManager to produce a watermarked copy of a reel's video, reporting progress and
 * showing a foreground notification while it works. `doWork` reads the reel id, the video path and
 * an optional user string from the input data. It derives the output file from the video and id,
 * then hands both to `WatermarkVideos`. `getForegroundInfo` builds the ongoing notification that
 * lets the job run as a foreground service.
 */
package com.valnolia.app.upload

import app.reel.PrepProgressJob
import app.reel.WatermarkVideos

import com.valnolia.app.R

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters

import java.io.File

/**
 * Prepares a reel's video file in the background as a WorkManager job.
 */
class PrepWorker(ctx: Context, params: WorkerParameters) :
    CoroutineWorker(ctx, params) {

    override suspend fun doWork(): Result {
        // Missing input ends the job as a success, not a failure, so WorkManager does not retry
        // it.
        val id = inputData.getString("id") ?: return Result.success()
        val path = inputData.getString("video") ?: return Result.success()
        val video = File(path)
        // A video removed before the job runs also counts as success, with no output written.
        if (!video.exists()) return Result.success()
        val appContext: Context = applicationContext
        val output = WatermarkVideos.watermarkFileFor(video, id)
        // Each percent from the watermarking step is published as work progress by
        // PrepProgressJob, under the key "p". A missing user becomes an empty string.
        WatermarkVideos.watermarkIfNeeded(
            appContext,
            video,
            output,
            inputData.getString("user") ?: "",
        ) { percent -> PrepProgressJob(this, percent).run() }
        // The job reports success whenever `watermarkIfNeeded` returns. An exception thrown by it
        // leaves `doWork` instead.
        return Result.success()
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        // Creating a channel that already exists with the same id does no harm, so this runs on
        // every call.
        applicationContext.getSystemService(NotificationManager::class.java)
            .createNotificationChannel(
                NotificationChannel("uploads", "Reel uploads", NotificationManager.IMPORTANCE_LOW)
            )
        // `setProgress(100, 0, true)` shows an indeterminate bar. `setOnlyAlertOnce` keeps later
        // updates from alerting again.
        val builder = NotificationCompat.Builder(applicationContext, "uploads")
            .setSmallIcon(R.drawable.notification_transparent_bg1)
            .setContentTitle("Preparing your reel")
            .setProgress(100, 0, true)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
        val notification = builder.build()
        // Deriving the id from the reel id gives the same notification id for one job across
        // calls. Jobs without an id share the fixed "prep" key.
        val notificationId = (inputData.getString("id") ?: "prep").hashCode() + 1
        // The foreground service type argument exists since Android 10 (API
        // 29); pass it there alone.
        val foreground = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(
                notificationId,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC,
            )
        } else {
            // Below Android 10, the two-argument constructor is used, with no service type.
            ForegroundInfo(
                notificationId,
                notification,
            )
        }
        return foreground
    }
}
