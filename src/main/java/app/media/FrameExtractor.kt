/*
 * What the new-reel screen reads from a picked video before posting: its length and frame hashes;
 * and, under the same minified class, the sponsorships screen as the route router calls it.
 */
package app.media

import android.media.MediaMetadataRetriever
import app.reel.VideoMetadata

object FrameExtractor {
    @androidx.compose.runtime.Composable
    fun ExtractorScreen(nav: androidx.navigation.NavController, profile: com.valnolia.app.data.UserProfile) = app.ui.SponsorshipsScreen(profile, nav)

    fun extractMetadata(retriever: MediaMetadataRetriever): VideoMetadata? {
        val durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: return null
        return VideoMetadata(media.FrameExtractor.perceptualHashes(retriever).hashes, durationMs)
    }
}
