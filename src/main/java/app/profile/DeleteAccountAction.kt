/*
 * Deletes the account through Repo.deleteMyAccount. If that throws, it shows the message or a
 * fallback toast and clears deletingState.
 */
package app.profile

import androidx.compose.runtime.MutableState
import android.content.Context
import app.profile.ui.showToast
import com.valnolia.app.data.Repo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DeleteAccountAction(
    private val context: Context,
    private val deletingState: MutableState<Boolean>,
    // ToggleTask launches the instance as its block and passes null here.
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        try {
            Repo.deleteMyAccount()
        } catch (e: Throwable) {
            val msg = e.message ?: "Couldn't delete account"
            context.showToast(msg)
            // deletingState is reset only on failure; success leaves it unchanged here.
            deletingState.value = false
        }
    }
}
