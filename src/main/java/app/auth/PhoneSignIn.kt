/*
 * Suspends until Firebase signs in with the phone credential, storing any failure message in
 * shared UI state.
 */
package app.auth

import androidx.compose.runtime.MutableState
import com.valnolia.app.data.Repo
import com.google.firebase.auth.PhoneAuthCredential
import kotlinx.coroutines.tasks.await

suspend fun phoneSignIn(
    credential: PhoneAuthCredential,
    errorMessage: MutableState<String?>,
    loading: MutableState<Boolean>
) {

    try {
        Repo.auth.signInWithCredential(credential).await()
    } catch (e: Exception) {
        errorMessage.value = e.message
    }
    // Reached after success or a caught exception, so loading ends either way.
    loading.value = false
}
