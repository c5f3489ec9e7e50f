/*
 * Asks the repository to change the username, then shows a toast with either the new handle or the
 * failure message, and finally clears the loading flag.
 */
package app.profile

import android.content.Context
import androidx.compose.runtime.MutableState
import app.profile.ui.showToast
import com.valnolia.app.data.Repo

suspend fun changeUsernameJob(context: Context, username: String, loading: MutableState<Boolean>) {
    try {
        Repo.changeUsername(username)
        showToast(context, "Username changed to @" + username)
    } catch (e: Exception) {
        showToast(context, e.message ?: "Couldn't change username")
    }
    // This runs after both success and failure, so the loading indicator stops either way.
    loading.value = false
}
