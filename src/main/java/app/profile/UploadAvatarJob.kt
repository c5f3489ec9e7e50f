/*
 * Uploads the chosen avatar image; only a failure shows a toast, and success is silent.
 */
package app.profile

import android.net.Uri
import app.profile.ui.showToast
import com.valnolia.app.data.Repo

suspend fun uploadAvatarJob(context: android.content.Context, imageUri: Uri) {
    val result = runCatching {
        Repo.uploadAvatar(imageUri)
    }
    result.exceptionOrNull()?.let { showToast(context, it.message ?: "Upload failed")
    }
}
