/*
 * What the new-reel screen reads from a picked video before posting: its length and frame hashes.
 * The hashes are perceptual, with which the backend recognises a video posted before: five frames
 * spread over the video, each reduced to 32x32 grey levels, whose 8x8 lowest frequencies (DCT) give
 * 64 bits, one for each coefficient above their median, as 16 hex digits.
 */
package app.media

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import app.reel.VideoMetadata
import kotlin.math.PI
import kotlin.math.cos

object FrameExtractor {
    fun extractMetadata(retriever: MediaMetadataRetriever): VideoMetadata? {
        val durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: return null
        return VideoMetadata(perceptualHashes(retriever).hashes, durationMs)
    }

    class Hashes(val hashes: List<String>)

    fun perceptualHashes(retriever: MediaMetadataRetriever): Hashes {
        val durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        return Hashes((1..5).mapNotNull { i ->
            retriever.getFrameAtTime(durationMs * 1000 * i / 6, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)?.let(::hash)
        })
    }

    private fun hash(frame: Bitmap): String {
        val small = Bitmap.createScaledBitmap(frame, 32, 32, true)
        val grey = Array(32) { y ->
            DoubleArray(32) { x ->
                val c = small.getPixel(x, y)
                0.299 * (c shr 16 and 0xFF) + 0.587 * (c shr 8 and 0xFF) + 0.114 * (c and 0xFF)
            }
        }
        val dct = DoubleArray(64) { k ->
            val u = k / 8
            val v = k % 8
            var sum = 0.0
            for (y in 0 until 32) for (x in 0 until 32) {
                sum += grey[y][x] * cos((2 * x + 1) * v * PI / 64) * cos((2 * y + 1) * u * PI / 64)
            }
            sum
        }
        val median = dct.sorted().let { (it[31] + it[32]) / 2 }
        var bits = 0L
        dct.forEachIndexed { i, d -> if (d > median) bits = bits or (1L shl (63 - i)) }
        return "%016x".format(bits)
    }
}
