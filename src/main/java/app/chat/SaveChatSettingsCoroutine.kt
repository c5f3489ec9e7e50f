/*
 * Persists the chat settings in one of two ways, depending on the selected privacy. Success shows
 * "Saved" and calls onSaved; failure shows the exception's message, or a fallback text. The saving
 * flag is reset after either outcome.
 */
package app.chat

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.valnolia.app.data.Repo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the chosen DM privacy, or the chat unlock tier when the privacy is
 * "supporters", and reports the outcome with a toast.
 */
suspend fun saveChatSettings(
    scope: CoroutineScope,
    chatUnlock: Int?,
    privacyState: MutableState<String?>,
    context: Context,
    onSaved: () -> Unit,
    savingState: MutableState<Boolean>,
) {
    runCatching {
        if (privacyState.value == "supporters") {
            // A null unlock tier throws here, and runCatching routes that to the failure toast.
            Repo.setChatUnlock(chatUnlock!!)
        } else {
            Repo.setDmPrivacy(privacyState.value)
        }
    }.onSuccess {
        Toast.makeText(context, "Saved", Toast.LENGTH_SHORT).show()
        onSaved.invoke()
    }.onFailure { e ->
        Toast.makeText(context, e.message ?: "Couldn't save", Toast.LENGTH_SHORT).show()
    }
    savingState.value = false
}

/** saveChatSettings as the block ChatActionLauncher's case 1 launches (it passes null for the completion). */
class SaveChatSettingsCoroutine(
    private val chatUnlock: Int?,
    private val privacyState: MutableState<String?>,
    private val context: Context,
    private val onSaved: () -> Unit,
    private val savingState: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        saveChatSettings(scope, chatUnlock, privacyState, context, onSaved, savingState)
}

/** The privacy dialog's Save (SaveButtonLambda): marks it saving and saves (ChatActionLauncher case 1). */
fun saveAction(
    scope: CoroutineScope,
    savingState: MutableState<Boolean>,
    chatUnlock: Int?,
    privacyState: MutableState<String?>,
    context: Context,
    onSaved: () -> Unit,
): () -> Unit = ChatActionLauncher(scope, savingState, chatUnlock, privacyState, context, onSaved)
