/*
 * Checks the entered code against the phone through Repo.verifyLoginOtp, turns any exception into
 * a message in otpError, and ends loading in both outcomes.
 */
package app.auth

import androidx.compose.runtime.MutableState
import com.valnolia.app.data.Repo
import com.google.firebase.functions.FirebaseFunctionsException

internal suspend fun verifyOtpCoroutine(phone: MutableState<String>, otpInput: MutableState<String>, otpError: MutableState<String?>, isLoading: MutableState<Boolean>) {
    try {
        Repo.verifyLoginOtp(phone.value, otpInput.value)
    } catch (e: Exception) {
        // Uses the exception's message, or the fixed fallback text when it has none.
        otpError.value = (e as? FirebaseFunctionsException)?.message ?: e.message ?: "Something went wrong"
    }
    setLoading(isLoading, false)
}
