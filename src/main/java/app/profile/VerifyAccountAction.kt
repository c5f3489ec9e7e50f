/*
 * Runs the monthly verification payment for the activity. Success switches ad space on, closes
 * the ad-space dialog (adDialogOpen) and shows a toast, and other exceptions show their message or a fallback.
 */
package app.profile

import android.content.Context
import app.billing.PaymentException
import app.billing.PaymentFlow
import app.profile.ui.showToast
import com.valnolia.app.MainActivity
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class VerifyAccountAction(
    private val activity: MainActivity,
    private val adSpaceEnabled: MutableState<Boolean>,
    private val adDialogOpen: MutableState<Boolean>,
    private val context: Context,
    private val savingState: MutableState<Boolean>,
    // ChatActionLauncher launches the instance as its block and passes null here.
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            PaymentFlow.verifyMonthly(activity)
            adSpaceEnabled.value = true
            adDialogOpen.value = false
            context.showToast("You're verified ✔ Set your price and tap Save.")
        } catch (e: PaymentException) {
            // Billing errors are not reported here
        } catch (e: Exception) {
            context.showToast(e.message ?: "Couldn't complete payment")
        }
        // This line is reached after success and after both caught exception types, so the loading
        // flag clears in each of those cases.
        savingState.value = false
    }
}
