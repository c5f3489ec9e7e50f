/*
 * Buys the verification badge with credits, shows a toast for success or the error message, then
 * turns the loading switch off.
 */
package app.profile

import app.profile.ui.showToast
import app.profile.ui.writeSwitch
import com.valnolia.app.data.Repo

suspend fun buyBadgeJob(context: android.content.Context, loading: androidx.compose.runtime.MutableState<Boolean>) {
    val r = runCatching { Repo.buyBadgeWithCredits() }
    if (r.isSuccess) {
        showToast(context, "You're verified ✔")
    }
    // This is null on success, so only one of the two toasts appears.
    r.exceptionOrNull()?.let { showToast(context, it.message ?: "Error") }
    writeSwitch(loading,false)
}
