/*
 * Saves a pending upload as one preference string of five fields: video, cover, thumbnail,
 * duration and caption, in that order.
 */
package app.reel

import android.content.Context
import java.io.File

/** Stores the files and details of a pending upload in shared preferences under [key]. */
object PendingUploads {
    fun save(context: Context, key: String?, video: File, cover: File?, thumb: File?, caption: String, durationMs: Long) {
        // Absent files become empty fields; apply writes asynchronously.
        context.getSharedPreferences("pending_uploads", Context.MODE_PRIVATE).edit()
            .putString(key, listOf(
                video.absolutePath, cover?.absolutePath.orEmpty(), thumb?.absolutePath.orEmpty(),
                durationMs.toString(), caption
            ).joinToString("\u0001")).apply()
    }
}
