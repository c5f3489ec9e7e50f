/*
 * Copies a reel's media into a given directory ahead of upload and returns the video file with its
 * optional thumbnail files. save() either reuses the supplied video file or streams the content
 * URI into "<reelId>.mp4". It then writes the auto thumbnail as a JPEG and writes the cover only
 * for verified profiles.
 */
package app.reel

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.valnolia.app.data.UserProfile
import java.io.File
import java.io.FileOutputStream

class ReelMediaSaver(
    private val videoFile: File?,
    private val outputDir: File,
    private val reelId: String,
    private val userProfile: UserProfile,
    private val context: Context,
    private val videoUri: Uri,
    private val autoThumbnail: MutableState<Bitmap?>,
    private val coverThumbnail: MutableState<Bitmap?>
) {
    /**
     * Returns (video, auto thumbnail or null, cover or null). Every step is blocking file I/O, so
     * ReelPostJob calls it on Dispatchers.IO.
     */
    fun save(): Triple<File, File?, File?> {
        // Without a local video file, copy the source video
        val finalVideoFile = videoFile ?: run {
            val f = File(outputDir, "$reelId.mp4")
            // A null stream from the resolver throws at the !! before the output file is opened.
            // The copy uses a 64 KiB buffer.
            context.contentResolver.openInputStream(videoUri)!!.use { input ->
                FileOutputStream(f).use { output -> input.copyTo(output, 64 * 1024) }
            }
            f
        }

        // Save auto-selected thumbnail
        val autoThumbFile = autoThumbnail.value?.let { bmp ->
            File(outputDir, "${reelId}_auto.jpg").also { f ->
                FileOutputStream(f).use { bmp.compress(Bitmap.CompressFormat.JPEG, 80, it) }
            }
        }

        // Only save custom cover for verified users
        val coverFile = if (userProfile.isVerified) {
            // A verified user who picked no cover also gets null here.
            coverThumbnail.value?.let { bmp ->
                File(outputDir, "${reelId}_cover.jpg").also { f ->
                    FileOutputStream(f).use { bmp.compress(Bitmap.CompressFormat.JPEG, 85, it) }
                }
            }
        } else null

        return Triple(finalVideoFile, autoThumbFile, coverFile)
    }
}
