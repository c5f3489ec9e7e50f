/*
 * Turns the post screen's state into a queued background upload. run() picks a reel id and saves
 * media into filesDir/pending_uploads through ReelMediaSaver on the IO dispatcher. It then
 * enqueues UploadWorker, records the job with PendingUploads, clears the form state and navigates
 * to the feed. Any exception leaves the form intact and sets errorMessage instead. isProcessing is
 * cleared after either path.
 */
package app.reel

import android.content.Context
import android.graphics.Bitmap
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.valnolia.app.data.Repo
import com.valnolia.app.data.UserProfile
import com.valnolia.app.upload.UploadWorker
import java.io.File
import android.net.Uri
import androidx.navigation.NavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReelPostJob(
    private val context: Context,
    private val navController: NavController,
    private val selectedVideo: MutableState<File?>,
    private val videoName: MutableState<String?>,
    private val userProfile: UserProfile,
    private val videoUri: Uri,
    private val autoThumbnail: MutableState<Bitmap?>,
    private val coverThumbnail: MutableState<Bitmap?>,
    private val isUploading: MutableState<Boolean>,
    private val caption: MutableState<String>,
    private val durationMs: MutableState<Long>,
    private val tags: MutableState<List<String>>,
    private val thumbnailPick: MutableState<Int?>,
    private val errorMessage: MutableState<String?>,
    private val isProcessing: MutableState<Boolean>
) {
    suspend fun run() {
        try {
            val pendingDir = File(context.filesDir, "pending_uploads").also { it.mkdirs() }
            // An existing local file keeps its reel id; otherwise a new one is created
            val currentFile = selectedVideo.value?.takeIf { it.exists() }
            // When a local file exists, videoName must already hold its id, or the !! throws and
            // is reported as a read error.
            val reelId = if (currentFile != null) videoName.value!! else Repo.newReelId()
            val (videoFile, autoFile, coverFile) = withContext(Dispatchers.IO) {
                ReelMediaSaver(currentFile, pendingDir, reelId, userProfile, context, videoUri, autoThumbnail, coverThumbnail).save()
            }
            // The UI shows "Preparing…" only after the media has been saved. The catch resets this
            // flag in case enqueueing or recording fails after this point.
            isUploading.value = true
            videoName.value = null
            selectedVideo.value = null

            val cleanCaption = caption.value.trim()
            UploadScheduler.enqueueUpload(context, reelId, videoFile, coverFile, autoFile, cleanCaption, durationMs.value, tags.value)
            PendingUploads.save(
                context,
                reelId,
                videoFile,
                coverFile,
                autoFile,
                caption.value.trim(),
                durationMs.value
            )
            Toast.makeText(context, "Uploading in the background — keep exploring!", Toast.LENGTH_SHORT).show()
            thumbnailPick.value = null
            autoThumbnail.value = null
            coverThumbnail.value = null
            caption.value        = ""
            // The non-inclusive popUpTo keeps the existing feed entry and drops the screens
            // stacked above it.
            navController.navigate("feed") { popUpTo("feed") { inclusive = false } }
        } catch (e: Exception) {
            isUploading.value = false
            errorMessage.value = "Couldn't read this video: ${e.message}"
        }
        isProcessing.value = false
    }
}
