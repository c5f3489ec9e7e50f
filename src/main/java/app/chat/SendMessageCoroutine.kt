/*
 * Sends one chat message and updates the compose UI state from the outcome. On success the input
 * field is cleared. On any `Exception` a long toast is built from the other party's name, or an
 * empty string if no profile is loaded. `sending` is reset after either path.
 */
package app.chat

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.reel2.describeSendError
import com.valnolia.app.data.Repo
import com.valnolia.app.data.UserProfile
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SendMessageCoroutine(
    private val uid: String,
    private val messageText: String,
    private val context: Context,
    private val messageInput: MutableState<String>,
    private val otherProfile: MutableState<UserProfile?>,
    private val sending: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            Repo.sendMessage(uid, messageText)
            // The input is cleared only after `sendMessage` returns, so a failed send keeps the
            // typed text for retry.
            messageInput.value = ""
        } catch (e: Exception) {
            // Surface a clear toast.
            val otherPartyName = otherProfile.value?.name ?: ""
            Toast.makeText(context, describeSendError(otherPartyName, e), Toast.LENGTH_LONG).show()
        }
        // This runs after both the success and catch paths, so `sending` is cleared whether or not
        // the send worked.
        sending.value = false
    }
}
