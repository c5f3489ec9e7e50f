/*
 * Wraps one metadata read so that callers get either a result or null, never an exception.
 */
package app.reel

import app.media.FrameExtractor
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri

/**
 * Reads [VideoMetadata] for [uri] with a [MediaMetadataRetriever]; null on any failure.
 */
class VideoMetadataLoader(
    private val context: Context,
    private val uri: Uri,
) {
    fun load(): VideoMetadata? {
        return try {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(context, uri)
                FrameExtractor.extractMetadata(retriever)
            } finally {
                // Release runs on every path, and a failure while releasing is ignored so it
                // cannot replace the result.
                runCatching { retriever.release() }
            }
        } catch (e: Throwable) {
            null
        }
    }
}
