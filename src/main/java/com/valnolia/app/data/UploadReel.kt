/*
 * Uploads a reel's video and thumbnail to Storage at the same time and returns both download URLs
 * as a (video, thumbnail) pair.
 */
package com.valnolia.app.data

import android.net.Uri
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.tasks.await

suspend fun Repo.uploadReel(
    me: UserProfile, reelId: String, video: Uri, thumbFile: File?,
    customCover: Boolean, onProgress: (Float) -> Unit,
): Pair<String, String> = coroutineScope {
    // Thumb + video upload in parallel.
    val thumbDeferred = async { uploadThumb(thumbFile, me, reelId, customCover) }
    val videoRef = reelStorage.reference.child("reels/${me.uid}/$reelId.mp4")
    val videoMeta = com.google.firebase.storage.StorageMetadata.Builder()
        .setContentType("video/mp4")
        .setCacheControl("public, max-age=31536000")
        .build()
    val uploadTask = videoRef.putFile(video, videoMeta)
    uploadTask.addOnProgressListener {
        // maxOf keeps the divisor at least 1, so before the size is known progress reads 0/1 = 0
        // rather than NaN.
        onProgress(it.bytesTransferred.toFloat() / maxOf(1L, it.totalByteCount))
    }
    uploadTask.await()
    val videoUrl = videoRef.downloadUrl.await().toString()
    // The thumbnail URL is awaited last; if either upload fails, the whole call throws.
    videoUrl to thumbDeferred.await()
}
