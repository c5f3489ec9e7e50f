/*
 * Uploads the video and optional thumbnail to the links' URLs at the same time, returning once
 * both finish and reporting only video progress.
 */
package com.valnolia.app.data

import app.reel.UploadRetrier
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun Repo.uploadReelToR2(
    links: Map<String, Any?>, videoFile: File, cacheControl: String, onProgress: (Float) -> Unit, thumb: File?,
) = coroutineScope {
    val thumbDeferred = async { uploadThumbToR2(links, thumb, cacheControl) }
    // videoPutUrl must be present as a String, or the cast throws.
    UploadRetrier.uploadWithRetry(links["videoPutUrl"] as String, videoFile, "video/mp4", cacheControl, onProgress)
    thumbDeferred.await()
}
