/*
 * Checks username availability after a 500 ms wait and stores the Repo status or a failure text in
 * availabilityState.
 */
package app.profile

import androidx.compose.runtime.MutableState
import com.valnolia.app.data.Repo
import kotlinx.coroutines.CoroutineScope

class UsernameCheckAction(
    private val changed: Boolean,
    private val canChange: Boolean,
    private val availabilityState: MutableState<String?>,
    private val checkingState: MutableState<Boolean>,
    private val username: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        // The result is cleared before the early return, so an older result is dropped even when
        // no check runs.
        availabilityState.value = null
        if (!changed || !canChange) return

        checkingState.value = true
        kotlinx.coroutines.delay(500)
        val result = runCatching { Repo.usernameStatus(username) }
        // A null status from Repo stays null, and UsernameStatusText shows that as available.
        availabilityState.value = if (result.isFailure) "Couldn't check" else result.getOrThrow()
        checkingState.value = false
    }
}
