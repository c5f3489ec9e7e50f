/*
 * Runs the monthly verification payment for the activity. Success marks the account verified,
 * clears processingState and shows a toast, and other exceptions show their message or a fallback.
 */
package app.profile

import android.content.Context
import app.billing.PaymentException
import app.billing.PaymentFlow
import app.profile.ui.showToast
import com.valnolia.app.MainActivity
import N.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class VerifyAccountAction(
    private val activity: MainActivity,
    private val verifiedState: MutableState<Boolean>,
    private val processingState: MutableState<Boolean>,
    private val context: Context,
    private val loadingState: MutableState<Boolean>,
    // ChatActionLauncher launches the instance as its block and passes null here.
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            PaymentFlow.verifyMonthly(activity)
            verifiedState.value = true
            processingState.value = false
            context.showToast("You're verified ✔ Set your price and tap Save.")
        } catch (e: PaymentException) {
            // Billing errors are not reported here
        } catch (e: Exception) {
            context.showToast(e.message ?: "Couldn't complete payment")
        }
        // This line is reached after success and after both caught exception types, so the loading
        // flag clears in each of those cases.
        loadingState.value = false
    }
}
