/*
 * Runs one of four actions for a reel, chosen by an integer kind, and is itself a no-argument
 * function, so it can be handed straight to a click handler. Kinds 0 and 1 both read the same
 * pending_uploads preference record, keyed by reel id, whose fields are joined by the U+0001
 * character. RETRY (0) re-enqueues the upload from those fields. DISCARD (1) deletes the files and
 * the record and cancels the work. SHARE (2) shares the reel, and any other kind (INVITE, 3) opens
 * a chooser to send the text it holds in reelId.
 */
package app.reel

import android.content.Context
import androidx.work.WorkManager
import app.share.ShareUtils
import app.onboarding.TourRuntimeTasks
import java.io.File

class UploadAction(private val kind: Int, private val context: Context, private val reelId: String) : () -> Unit {
    override fun invoke() {
        when (kind) {
            RETRY -> {
                val prefs  = context.getSharedPreferences("pending_uploads", Context.MODE_PRIVATE)
                // Field order is video path, cover path, thumbnail path, duration in ms, then the
                // caption, as PendingUploads writes them. For example, fields a.mp4, empty, t.jpg,
                // 1500 give no cover, a 1500 ms duration and an empty caption.
                val paths  = prefs.getString(reelId, null)?.split("\u0001")
                if (paths != null) {
                    val video = File(paths[0])
                    // Nothing is enqueued when the video file is missing, and the record stays in
                    // place.
                    if (video.exists()) {
                        // Prune finished work records before re-enqueuing
                        WorkManager.getInstance(context).pruneWork()
                        UploadScheduler.enqueueUpload(
                            context  = context,
                            reelId   = reelId,
                            video    = video,
                            cover    = paths[1].takeIf { it.isNotEmpty() }?.let { File(it) },
                            thumb    = paths[2].takeIf { it.isNotEmpty() }?.let { File(it) },
                            caption  = paths.getOrElse(4) { "" },
                            durationMs = paths[3].toLongOrNull() ?: 0L,
                            phash    = emptyList(),
                        )
                    }
                }
            }
            DISCARD -> {
                // Discard: clean up files and dismiss the work
                val paths = context.getSharedPreferences("pending_uploads", Context.MODE_PRIVATE)
                    .getString(reelId, null)?.split("\u0001")
                // Only the first three fields are file paths, and empty ones are skipped.
                paths?.take(3)?.forEach { p -> if (p.isNotEmpty()) File(p).delete() }
                context.getSharedPreferences("pending_uploads", Context.MODE_PRIVATE)
                    .edit().remove(reelId).apply()
                // Cancels the unique work named upload_ plus the reel id, then prunes it so its
                // finished record is dropped too.
                WorkManager.getInstance(context).apply {
                    cancelUniqueWork("upload_$reelId")
                    pruneWork()
                }
            }
            SHARE -> ShareUtils.shareReel(context, reelId, TourRuntimeTasks(4))
            else -> context.startActivity(
                android.content.Intent.createChooser(
                    android.content.Intent(android.content.Intent.ACTION_SEND).apply { type = "text/plain"; putExtra(android.content.Intent.EXTRA_TEXT, reelId) },
                    "Invite via"
                )
            )
        }
    }

    companion object {
        const val RETRY = 0
        const val DISCARD = 1
        const val SHARE = 2
        const val INVITE = 3
    }
}
