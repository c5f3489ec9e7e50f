/*
 * Uploads an optional thumbnail JPEG to Storage under the user's reels folder and returns its
 * download URL.
 */
package com.valnolia.app.data

import android.net.Uri
import com.google.firebase.storage.StorageMetadata
import java.io.File
import kotlinx.coroutines.tasks.await

internal suspend fun Repo.uploadThumb(thumbFile: File?, me: UserProfile, reelId: String, customCover: Boolean): String {
    // With no file, nothing is uploaded and the URL is empty.
    if (thumbFile == null) return ""
    // A custom cover is stored as <reelId>_cover.jpg, otherwise as <reelId>.jpg.
    val thumbRef = reelStorage.reference.child("reels/${me.uid}/$reelId${if (customCover) "_cover" else ""}.jpg")
    val thumbMeta = StorageMetadata.Builder()
        .setContentType("image/jpeg")
        .setCacheControl("public, max-age=31536000")
        .build()
    thumbRef.putFile(Uri.fromFile(thumbFile), thumbMeta).await()
    return thumbRef.downloadUrl.await().toString()
}
