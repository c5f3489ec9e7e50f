/*
 * Runs the duplicate check for a picked video and writes the outcome into shared Compose state.
 * The perceptual hashes and the duplicate flag are stored, and a duplicate sets a message and
 * cancels the ongoing preparation. checkingState is cleared at the end on both outcomes.
 */
package app.reel

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.util.UiHelpers
import com.valnolia.app.data.Repo
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the video's metadata off the main thread, then asks [Repo] whether the video
 * was already posted; a failed check counts as not a duplicate.
 */
class DuplicateCheckJob(
    private val context: Context,
    private val uri: Uri,
    private val phashState: MutableState<List<String>>,
    private val durationMs: Long,
    private val duplicateState: MutableState<Boolean?>,
    private val messageState: MutableState<String?>,
    private val reelIdState: MutableState<String?>,
    private val uriState: MutableState<Uri?>,
    private val checkingState: MutableState<Boolean>,
) {
    suspend fun run() {
        val meta = withContext(Dispatchers.IO) { VideoMetadataLoader(context, uri).load() }
        // Missing metadata stores an empty hash list, which is still sent to the check.
        phashState.value = meta?.phash ?: emptyList()
        val ok =
            runCatching {
                // Falls back to the caller's duration when metadata is missing; seconds are
                // rounded, e.g. 12499 ms gives 12 and 12500 ms gives 13.
                val dur = meta?.durationMs ?: durationMs
                Repo.checkDuplicate((dur / 1000.0).roundToInt(), phashState.value)
            }.getOrDefault(false)

        duplicateState.value = ok
        if (duplicateState.value == true) {
            messageState.value = "This video is already on Valnolia. Only original content can be posted."
            @Suppress("UNCHECKED_CAST")
            UiHelpers.cancelPreparation(context, reelIdState as MutableState<Any?>, uriState as MutableState<Any?>)
        }
        checkingState.value = false
    }
}
