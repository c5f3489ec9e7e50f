/*
 * Buys the verification badge with credits through Repo. Success switches ad space on, closes
 * the ad-space dialog (adDialogOpen) and shows a toast. Any failure shows its message or Error, and
 * savingState is cleared in both cases.
 */
package app.profile

import androidx.compose.runtime.MutableState
import android.content.Context
import app.profile.ui.showToast
import com.valnolia.app.data.Repo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class BuyBadgeAction(
    private val adSpaceEnabled: MutableState<Boolean>,
    private val adDialogOpen: MutableState<Boolean>,
    private val context: Context,
    private val savingState: MutableState<Boolean>,
    // StateActionRunner launches the instance as its block and passes null here.
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        // runCatching captures every Throwable from the purchase call, so no failure from that
        // call leaves this method.
        val result = runCatching { Repo.buyBadgeWithCredits() }
        if (result.isSuccess) {
            adSpaceEnabled.value = true
            adDialogOpen.value = false
            context.showToast("You're verified ✔ Set your price and tap Save.")
        }
        result.exceptionOrNull()?.let { context.showToast(it.message ?: "Error") }
        savingState.value = false
    }
}
