/*
 * The new-reel screen's work: what a picked video and a picked cover start, the Post button's
 * click and label, the caption field's label, and the deletion of a cancelled preparation's files.
 */
package app.reel

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import app.util.UiHelpers
import com.valnolia.app.data.Repo
import com.valnolia.app.data.UserProfile
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object NewReelLabels {
    /**
     * The label is created once, in the object, so every caller that passes it shares the same
     * lambda instance.
     */
    val captionLabel: @Composable () -> Unit = { Text("Caption") }
}

/** The picked cover is decoded into the cover state (BitmapLoader). */
@Suppress("UNCHECKED_CAST")
fun CoverPickedHandler(context: Context, coverState: MutableState<Any?>, kind: Int) =
    BitmapLoader(context, coverState as MutableState<Bitmap?>, kind)

/**
 * A picked video replaces the previous one: its preparation is cancelled, the new video's frame
 * and length are read, the duplicate check runs, and an original video is copied and prepared in
 * the background (PrepareReelJob).
 */
@Suppress("UNCHECKED_CAST")
class VideoPickedHandler(
    private val context: Context,
    private val scope: CoroutineScope,
    private val error: MutableState<Any?>,
    private val prepId: MutableState<Any?>,
    private val prepFile: MutableState<Any?>,
    private val video: MutableState<Any?>,
    private val thumb: MutableState<Any?>,
    private val duration: MutableState<Any?>,
    private val duplicate: MutableState<Any?>,
    private val hashes: MutableState<Any?>,
    private val profile: UserProfile,
    private val checking: MutableState<Any?>
) : (Any?) -> Any? {
    // The result is always Unit. A null pick, as when the picker is closed without a choice,
    // returns before any state is touched.
    override fun invoke(picked: Any?): Any? {
        val uri = picked as Uri? ?: return Unit
        // The earlier preparation is cancelled before the states are reset. This keeps its prepId
        // and prepFile from being carried over to the video that replaces it.
        UiHelpers.cancelPreparation(context, prepId, prepFile)
        error.value = null
        video.value = uri
        duplicate.value = false
        // checking stays true until this run sets it false on a too-long video, or until
        // DuplicateCheckJob or PrepareReelJob changes it.
        checking.value = true
        scope.launch {
            // Metadata is read on the IO dispatcher. Any exception, for example from an unreadable
            // source, becomes no frame and a length of 0.
            val (frame, lengthMs) = withContext(Dispatchers.IO) {
                runCatching {
                    val retriever = MediaMetadataRetriever()
                    try {
                        retriever.setDataSource(context, uri)
                        // The duration metadata is parsed as milliseconds. If it is missing or not
                        // numeric, the length is 0.
                        retriever.frameAtTime to (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L)
                    } finally {
                        // Because the retriever is released in finally, it is freed even when
                        // setDataSource or a read throws.
                        retriever.release()
                    }
                }.getOrDefault(null to 0L)
            }
            thumb.value = frame
            duration.value = lengthMs
            // The limit is 90,000 ms. A 90,500 ms video is rejected, while one of exactly 90,000
            // ms, or a length of 0, goes on to the check.
            if (lengthMs > 90_000) {
                checking.value = false
                error.value = "Videos can be up to 90 seconds long."
                // Clearing video means a Post tap returns at its null check instead of posting the
                // rejected clip.
                video.value = null
                return@launch
            }
            // The duplicate check is given the shared states and runs here, before the next line
            // reads duplicate and video.
            DuplicateCheckJob(context, uri, hashes as MutableState<List<String>>, lengthMs, duplicate as MutableState<Boolean?>,
                error as MutableState<String?>, prepId as MutableState<String?>, prepFile as MutableState<Uri?>,
                checking as MutableState<Boolean>).run()
            // The run stops on a duplicate, or when a later pick has already replaced video with a
            // different uri while this coroutine ran. That keeps an outdated pick from being
            // prepared.
            if (duplicate.value == true || video.value != uri) return@launch
            // Each preparation gets a fresh id from Repo.newReelId.
            PrepareReelJob(uri, Repo.newReelId(), context, profile, video as MutableState<Uri?>, checking,
                prepId as MutableState<String?>, prepFile as MutableState<File?>).run()
        }
        return Unit
    }
}

/** "Post reel": marks the post as running and hands the form to ReelPostJob. */
@Suppress("UNCHECKED_CAST")
class PostReelClick(
    private val scope: CoroutineScope,
    private val video: MutableState<Any?>,
    private val posting: MutableState<Any?>,
    private val context: Context,
    private val nav: NavHostController,
    private val prepFile: MutableState<Any?>,
    private val prepId: MutableState<Any?>,
    private val profile: UserProfile,
    private val thumb: MutableState<Any?>,
    private val cover: MutableState<Any?>,
    private val posted: MutableState<Any?>,
    private val caption: MutableState<Any?>,
    private val duration: MutableState<Any?>,
    private val hashes: MutableState<Any?>,
    private val error: MutableState<Any?>
) : () -> Unit {
    override fun invoke() {
        // Without a picked video the click does nothing, and posting and error keep their values.
        val uri = video.value as Uri? ?: return
        // posting is raised before the coroutine is launched, so the button's label can change on
        // the very next recomposition.
        posting.value = true
        error.value = null
        scope.launch {
            // The job receives the screen's states. The one slot given a fresh
            // mutableStateOf(null) shares nothing with the screen.
            ReelPostJob(context, nav, prepFile as MutableState<File?>, prepId as MutableState<String?>, profile, uri,
                thumb as MutableState<Bitmap?>, cover as MutableState<Bitmap?>, posted as MutableState<Boolean>,
                caption as MutableState<String>, duration as MutableState<Long>, hashes as MutableState<List<String>>,
                mutableStateOf(null), error as MutableState<String?>, posting as MutableState<Boolean>).run()
        }
    }
}

/** The Post button's label, PostReelButtonContent: posting, then checking, then a duplicate video. */
class PostButtonContent(
    private val posting: MutableState<Any?>,
    private val checking: MutableState<Any?>,
    private val duplicate: MutableState<Any?>,
    private val kind: Int
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(rowScope: Any?, composer: Any?, changed: Any?): Any? {
        // The label composes PostReelButtonContent in the row scope passed in. That function reads
        // posting, checking and duplicate.
        val content: @Composable () -> Unit = {
            (rowScope as RowScope).PostReelButtonContent(posting as MutableState<Boolean>, checking as MutableState<Boolean>,
                duplicate as MutableState<Boolean>)
        }
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        // The incoming changed value is not used: 0 is passed instead, and the result is always
        // Unit.
        return Unit
    }
}

/** Deletes a cancelled preparation's copy and the files made from it, after a short pause (CacheCleaner). */
class DeletePrepFile(private val file: File, private val prepId: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) :
    (Any?, Any?) -> Any? {
    /**
     * The pause and the deletion are carried out by CacheCleaner for this file and prepId.
     */
    private suspend fun run() = CacheCleaner(file, prepId).run()

    /**
     * The scope argument is ignored. run starts directly on the given continuation, and the call
     * returns COROUTINE_SUSPENDED if run suspends, or otherwise its result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        ::run.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
