/*
 * Runs a credit purchase for the given amount and reports the result with a toast. A
 * PaymentException ends it silently, and any other exception shows its message. Afterwards the
 * shared busy flag is set to false.
 */
package app.wallet

import android.content.Context
import androidx.compose.runtime.MutableState
import app.billing.PaymentException
import app.billing.PaymentFlow
import com.valnolia.app.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class RechargeCoroutine(
    private val activity: MainActivity,
    private val amount: Int,
    private val context: Context,
    private val busy: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val added = PaymentFlow.purchaseCredits(activity, amount)
            showToast(context, "\ud83e\ude99 " + added + " credits added")
        } catch (e: PaymentException) {
            // no toast for a payment exception
        } catch (e: Exception) {
            // Falls back to a fixed text when the exception has no message.
            showToast(context, e.message ?: "Couldn't complete payment")
        }
        // Reached after success or either handled failure, so the busy flag is cleared in each
        // of those cases.
        busy.value = false
    }
}
