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
    val tRef = reelStorage.reference.child("reels/${me.uid}/$reelId${if (customCover) "_cover" else ""}.jpg")
    val tMeta = StorageMetadata.Builder()
        .setContentType("image/jpeg")
        .setCacheControl("public, max-age=31536000")
        .build()
    tRef.putFile(Uri.fromFile(thumbFile), tMeta).await()
    return tRef.downloadUrl.await().toString()
}
