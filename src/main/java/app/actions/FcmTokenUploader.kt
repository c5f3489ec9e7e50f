/*
 * Fetches the Firebase messaging token and uploads it through Repo.
 */
package app.actions

import com.valnolia.app.data.Repo
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

object FcmTokenUploader {

    suspend fun upload() {
        // Failures are ignored.
        runCatching {
            // If the token task fails, await throws and the upload is skipped.
            val token = FirebaseMessaging.getInstance().token.await()
            Repo.saveFcmToken(token)
        }
    }
}
