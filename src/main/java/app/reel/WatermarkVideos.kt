/*
 * Entry points for producing a watermarked copy of a reel and for following its background work.
 * The main routine reads the source's displayed size, derives an even output size with the short
 * side capped at 720, runs the export job on the main thread into a temporary file and renames it
 * into place. A lazily probed flag decides whether the job encodes HEVC or H.264, and a polling
 * helper reports WorkManager progress.
 */
package app.reel

import android.content.Context
import android.media.MediaCodecList
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

object WatermarkVideos {
    /** Whether the device has an HEVC encoder to transcode with. */
    internal val hevcEnabled: Lazy<Boolean> =
        lazy {
            // Probed once per process on first use; only encoders count, and MIME types are
            // compared case-insensitively.
            MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.any { info ->
                info.isEncoder && info.supportedTypes.any { it.equals(MediaFormat.MIMETYPE_VIDEO_HEVC, ignoreCase = true) }
            }
        }

    /** Target file for a reel's watermarked MP4, next to [src]. */
    @JvmStatic
    fun watermarkFileFor(src: File, reelId: String) = File(src.parentFile, "${reelId}_wm.mp4")

    /**
     * Polls [workTag] until its work settles, forwarding the running work's "p"
     * progress as [onProgress]. Reads state and progress in one query.
     */
    suspend fun awaitWorkProgress(context: Context, workTag: String, onProgress: suspend (Int) -> Unit) {
        val wm = WorkManager.getInstance(context)
        // Gives up silently after 1000 polls; each poll takes one snapshot of the tag's work list.
        repeat(1000) { // ~5 min at 300ms
            val infos = withContext(Dispatchers.IO) {
                wm.getWorkInfosByTagFlow(workTag).first()
            }
            // Only the first work item with this tag is tracked; no matching work ends the wait at
            // once.
            val info = infos.firstOrNull() ?: return
            if (info.state.isFinished) return
            if (info.state == WorkInfo.State.RUNNING) onProgress(info.progress.getInt("p", 0))
            delay(300)
        }
    }

    /**
     * Re-encode [inputFile] with a burned-in watermark at [outputFile], in process.
     * Returns true when the file now exists. Skipped (true) if already present;
     * failures degrade to false.
     */
    suspend fun watermarkIfNeeded(
        context: Context,
        inputFile: File,
        outputFile: File,
        username: String,
        onProgress: suspend (Int) -> Unit,
    ): Boolean {
        // Any non-empty file already at the target counts as done, which is why output is written
        // to a temporary file first.
        if (outputFile.exists() && outputFile.length() > 0) return true
        // Displayed (height, width), with rotation applied.
        val src =
            run {
                val r = runCatching {
                    val mmr = MediaMetadataRetriever()
                    try {
                        mmr.setDataSource(inputFile.absolutePath)
                        val rawH = mmr.extractMetadata(
                            MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT,
                        )?.toIntOrNull() ?: 0
                        val rawW = mmr.extractMetadata(
                            MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH,
                        )?.toIntOrNull() ?: 0
                        val rot = mmr.extractMetadata(
                            MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION,
                        )?.toIntOrNull() ?: 0
                        // For a 90 or 270 degree rotation the stored width is the displayed
                        // height, so the pair is swapped.
                        if (rot == 90 || rot == 270) rawW to rawH else rawH to rawW
                    } finally { mmr.release() }
                }.getOrDefault(0 to 0)
                r.first to r.second
            }
        // Unreadable or missing metadata falls back to zero sizes and ends here with false.
        if (src.first <= 0 || src.second <= 0) return false

        val short = maxOf(1, minOf(src.first, src.second))
        // Output dimensions must be even; the short side is capped at 720.
        val outHeight = (if (short <= 720) src.first else (src.first * 720f / short).toInt()) / 2 * 2
        val outWidth = (src.second.toFloat() * outHeight / src.first).toInt() / 2 * 2

        // A stale partial file from an earlier attempt is removed before the export writes here.
        val tmp = File(outputFile.path + ".part").also { it.delete() }
        val ok = withContext(Dispatchers.Main) {
            WatermarkVideoJob(
                context = context,
                inputFile = inputFile,
                outHeight = outHeight,
                outWidth = outWidth,
                username = username,
                outputFile = tmp,
                onProgress = onProgress,
            ).run()
        }
        // An empty result or a failed rename also counts as failure, and the partial file is
        // removed so it cannot linger.
        if (!ok || tmp.length() <= 0 || !tmp.renameTo(outputFile)) {
            tmp.delete()
            return false
        }
        return true
    }
}
