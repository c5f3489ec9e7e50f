/*
 * Runs one reel upload inside UploadWorker. A sibling coroutine forwards values from the shared
 * progress flow while Repo.uploadReel pushes new ones through its progress callback.
 */
package app.reel

import android.net.Uri
import com.valnolia.app.data.Repo
import com.valnolia.app.data.UserProfile
import com.valnolia.app.upload.UploadWorker
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Starts the progress collector, then runs [Repo.uploadReel] and stops the collector.
 */
class ReelUploadJob(
    private val scope: CoroutineScope,
    private val profile: UserProfile,
    private val worker: UploadWorker,
    private val videoFile: File,
    private val coverFile: File?,
    private val thumbFile: File?,
    private val phash: List<String>,
    private val progressChannel: MutableStateFlow<Int>,
) {
    suspend fun run() {
        val flowJob =
            scope.launch {
                UploadFlowCollectJob(progressChannel, worker).run()
            }
        val videoUri = Uri.fromFile(videoFile)
        // A user-picked cover wins; otherwise the auto thumbnail is sent with isLocalCover false.
        val cover = coverFile ?: thumbFile
        val isLocalCover = coverFile != null
        val caption = worker.inputData.getString(UploadWorker.KEY_CAPTION).orEmpty()
        // Missing keys give an empty caption and a duration of 0.
        val durationMs = worker.inputData.getLong(UploadWorker.KEY_DURATION, 0)

        // Upload progress 0..1 maps onto 32..98 in progressChannel, as UploadCallback's kind 0 does.
        Repo.uploadReel(
            profile,
            worker.reelId,
            videoUri,
            cover,
            isLocalCover,
            caption,
            durationMs,
            phash,
            { p -> progressChannel.value = 32 + (p * 66).toInt() },
        )
        // The collector never finishes by itself, so it is stopped once the upload call returns.
        flowJob.cancel()
    }
}
