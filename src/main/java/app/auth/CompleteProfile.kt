/*
 * Passes the trimmed name and the untrimmed username to Repo.completeProfile, reports any failure
 * as a UI error message, then clears the progress flag.
 */
package app.auth

import androidx.compose.runtime.MutableState
import com.valnolia.app.data.Repo
import com.google.firebase.functions.FirebaseFunctionsException

suspend fun completeProfile(
    nameField: MutableState<String>,
    usernameField: MutableState<String>,
    errorMessage: MutableState<String?>,
    inProgress: MutableState<Boolean>
) {
    try {
        Repo.completeProfile(
            nameField.value.trim(),
            usernameField.value
        )
    } catch (e: FirebaseFunctionsException) {
        // Without a message, fall back to the Functions error code.
        errorMessage.value = e.message ?: "Error: ${e.code}"
    } catch (e: Exception) {
        errorMessage.value = e.message ?: e.javaClass.simpleName
    }
    inProgress.value = false
}

/** completeProfile as the block StateActionRunner's kind 1 launches (it passes null for the completion). */
class CompleteProfile(
    private val nameField: MutableState<String>,
    private val usernameField: MutableState<String>,
    private val errorMessage: MutableState<String?>,
    private val inProgress: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        completeProfile(nameField, usernameField, errorMessage, inProgress)
}
