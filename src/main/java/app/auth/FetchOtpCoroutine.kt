/*
 * Suspends on Repo.otpProvider and writes its result into otpProvider.
 */
package app.auth

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.valnolia.app.data.Repo

internal suspend fun fetchOtpCoroutine(otpProvider: MutableState<String>) {
    otpProvider.value = Repo.otpProvider()
}

/** The form's LaunchedEffect block; the continuation slot of the compiled form is not used. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun FetchOtpCoroutine(otpProvider: MutableState<String>, continuation: Continuation<Unit>?): suspend CoroutineScope.() -> Unit =
    { fetchOtpCoroutine(otpProvider) }
