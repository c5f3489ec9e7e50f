/*
 * Validates a recharge amount and, when it is valid, marks the screen busy and launches
 * RechargeCoroutine with the activity, amount, context and busy state. Amounts below 10 only show
 * a minimum-amount message: 9 is rejected, and 10 goes ahead.
 */
package app.wallet

import android.content.Context
import androidx.compose.runtime.MutableState
import com.valnolia.app.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts a recharge of [amount]; amounts below 10 are rejected with a toast.
 */
class RechargeAction(
    val amount: Int,
    val scope: CoroutineScope,
    val context: Context,
    val busy: MutableState<Boolean>,
    val activity: MainActivity
) : Function0<Unit> {
    override fun invoke() {
        if (amount < 10) {
            showToast(context, "Minimum ₹10")
        } else {
            // Busy is set before the launch so the UI reflects it at once.
            busy.value = true
            scope.launch(block = RechargeCoroutine(activity, amount, context, busy, null))
        }
    }
}
