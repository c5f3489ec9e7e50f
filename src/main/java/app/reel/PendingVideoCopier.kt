/*
 * Copies the video behind a content URI into filesDir/pending_uploads/<reelId>.mp4 on the IO
 * dispatcher and returns that file. Any earlier copy with the same id is overwritten, and a null
 * input stream throws.
 */
package app.reel

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PendingVideoCopier(private val context: Context, private val reelId: String, private val videoUri: Uri) {
    suspend fun copy(): File = withContext(Dispatchers.IO) {
        val pendingDir = File(context.filesDir, "pending_uploads").also { it.mkdirs() }
        val file = File(pendingDir, "$reelId.mp4")
        val input = context.contentResolver.openInputStream(videoUri)!!
        input.use { stream -> FileOutputStream(file).use { out -> stream.copyTo(out, 64 * 1024) } }
        file
    }
}
