/*
 * Uploads the thumbnail to the thumbPutUrl link with retries, with no progress callback, and does
 * nothing if either is absent.
 */
package com.valnolia.app.data

import app.reel.UploadRetrier
import java.io.File

internal suspend fun uploadThumbToR2(links: Map<String, Any?>, thumb: File?, cacheControl: String) {
    val putUrl = links["thumbPutUrl"] as? String
    if (thumb != null && putUrl != null && !putUrl.isBlank()) {
        UploadRetrier.uploadWithRetry(putUrl, thumb, "image/jpeg", cacheControl, {})
    }
}
