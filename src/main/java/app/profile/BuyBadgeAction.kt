/*
 * Buys the verification badge with credits through Repo. Success marks the account verified,
 * clears processingState and shows a toast. Any failure shows its message or Error, and
 * loadingState is cleared in both cases.
 */
package app.profile

import N.MutableState
import android.content.Context
import app.profile.ui.showToast
import com.valnolia.app.data.Repo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class BuyBadgeAction(
    private val verifiedState: MutableState<Boolean>,
    private val processingState: MutableState<Boolean>,
    private val context: Context,
    private val loadingState: MutableState<Boolean>,
    // StateActionRunner launches the instance as its block and passes null here.
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        // runCatching captures every Throwable from the purchase call, so no failure from that
        // call leaves this method.
        val result = runCatching { Repo.buyBadgeWithCredits() }
        if (result.isSuccess) {
            verifiedState.value = true
            processingState.value = false
            context.showToast("You're verified ✔ Set your price and tap Save.")
        }
        result.exceptionOrNull()?.let { context.showToast(it.message ?: "Error") }
        loadingState.value = false
    }
}
