/*
 * Turns a picked video into queued prep work. The video is copied on the IO dispatcher, then the
 * shared Compose state is checked to see whether the pick is still current and nothing is busy.
 * Only then are the reel id and copy published to state and a unique WorkManager request queued.
 * The copy is deleted when the pick is stale.
 */
package app.reel

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import com.valnolia.app.data.UserProfile
import com.valnolia.app.upload.PrepWorker
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Copies the picked video off the main thread and, if that video is still selected and
 * nothing is busy, enqueues [PrepWorker] for it; otherwise the copy is deleted.
 */
class PrepareReelJob(
    private val videoUri: Uri,
    private val reelId: String,
    private val context: Context,
    private val profile: UserProfile,
    private val currentUriState: MutableState<Uri?>,
    private val busyState: MutableState<Boolean>,
    private val reelIdState: MutableState<String?>,
    private val fileState: MutableState<File?>,
) {
    suspend fun run() {
        // An exception from the copier, or a null result, ends the run with no state change.
        val copy =
            runCatching { withContext(Dispatchers.IO) { PendingVideoCopier(context, reelId, videoUri).copy() } }
                .getOrNull() ?: return

        // The copy ran asynchronously, so the user may have picked another video or started other
        // work meanwhile; a stale result must not overwrite state.
        if (currentUriState.value != videoUri || busyState.value) {
            copy.delete()
            return
        }

        reelIdState.value = reelId
        fileState.value = copy
        val input = Data.Builder()
            .put("id", reelId)
            .put("video", copy.absolutePath)
            .put("user", profile.username)
            .build()
        // Runs expedited while quota allows; when quota runs out it runs as ordinary work instead
        // of failing.
        val req = OneTimeWorkRequestBuilder<PrepWorker>()
            .setInputData(input)
            .addTag(reelId)
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .build()
        // KEEP leaves any queued or running prep for the same reel id in place and drops this
        // request.
        WorkManager.getInstance(context).enqueueUniqueWork("prep_$reelId", ExistingWorkPolicy.KEEP, req)
    }
}
