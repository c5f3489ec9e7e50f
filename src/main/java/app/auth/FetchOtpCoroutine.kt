/*
 * Suspends on Repo.otpProvider and writes its result into otpProvider.
 */
package app.auth

import androidx.compose.runtime.MutableState
import com.valnolia.app.data.Repo

internal suspend fun fetchOtpCoroutine(otpProvider: MutableState<String>) {
    otpProvider.value = Repo.otpProvider()
}
