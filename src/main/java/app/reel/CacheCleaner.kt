/*
 * Removes a finished output and its sibling artifacts after a fixed pause. Each path is resolved
 * from the output file and the parent name.
 */
package app.reel

import kotlinx.coroutines.delay
import java.io.File

/**
 * Waits briefly, then deletes the output file and the files derived from it (watermark file,
 * its ".part" file and the auto/cover thumbnails).
 */
class CacheCleaner(
    private val output: File,
    private val parent: String,
) {
    suspend fun run() {
        delay(1500)
        output.delete()
        WatermarkVideos.watermarkFileFor(output, parent).delete()
        // The ".part" path is the watermark path plus a suffix. Delete results are ignored, so
        // files that are already gone are skipped silently.
        File(WatermarkVideos.watermarkFileFor(output, parent).path + ".part").delete()
        File(output.parentFile, "${parent}_auto.jpg").delete()
        File(output.parentFile, "${parent}_cover.jpg").delete()
    }
}
