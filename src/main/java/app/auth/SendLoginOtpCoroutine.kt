/*
 * Asks Repo.sendLoginOtp to send a code to the phone. On success it tags the verification id and
 * sets a 30-step resend timer, and on any exception it stores a message. In both cases it ends
 * loading.
 */
package app.auth

import androidx.compose.runtime.MutableState
import com.valnolia.app.data.Repo
import com.google.firebase.functions.FirebaseFunctionsException

internal suspend fun sendLoginOtpCoroutine(phone: MutableState<String>, verificationId: MutableState<String?>, timer: MutableState<Int>, error: MutableState<String?>, loading: MutableState<Boolean>) {
    try {
        Repo.sendLoginOtp(phone.value)
        // Marks the OTP as sent through MSG91 instead of Firebase
        verificationId.value = "msg91"
        // Set only after the send succeeds, so a failure leaves the previous id and timer
        // untouched.
        timer.value = 30
    } catch (e: Exception) {
        error.value = (e as? FirebaseFunctionsException)?.message ?: e.message ?: "Something went wrong"
    }
    // Reached after success or a caught exception, so loading never stays on after an Exception.
    setLoading(loading, false)
}
