/*
 * Buys the verification badge with credits, shows a toast for success or the error message, then
 * turns the loading switch off.
 */
package app.profile

import app.profile.ui.showToast
import app.profile.ui.writeSwitch
import com.valnolia.app.data.Repo

suspend fun buyBadgeJob(context: android.content.Context, loading: androidx.compose.runtime.MutableState<Boolean>) {
    val result = runCatching { Repo.buyBadgeWithCredits() }
    if (result.isSuccess) {
        showToast(context, "You're verified ✔")
    }
    // This is null on success, so only one of the two toasts appears.
    result.exceptionOrNull()?.let { showToast(context, it.message ?: "Error") }
    writeSwitch(loading,false)
}

/** buyBadgeJob as the block ToggleTask launches (it passes null for the completion). */
class BuyBadgeJob(
    private val context: android.content.Context,
    private val loading: androidx.compose.runtime.MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = buyBadgeJob(context, loading)
}
