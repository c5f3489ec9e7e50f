/* A picked video's perceptual frame hashes and length, as VideoMetadataLoader reads them. */
package app.reel

data class VideoMetadata(val phash: List<String>, val durationMs: Long)
