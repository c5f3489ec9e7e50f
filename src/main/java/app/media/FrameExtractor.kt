/* What the new-reel screen reads from a picked video before posting: its length and frame hashes. */
package app.media

import android.media.MediaMetadataRetriever
import app.reel.VideoMetadata

object FrameExtractor {
    fun extractMetadata(retriever: MediaMetadataRetriever): VideoMetadata? {
        val durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: return null
        return VideoMetadata(media.FrameExtractor.perceptualHashes(retriever).hashes, durationMs)
    }
}
