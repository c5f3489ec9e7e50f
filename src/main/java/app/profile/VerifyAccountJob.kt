/*
 * Starts the monthly verification payment and shows a toast for the result; a PaymentException
 * ends quietly, while any other exception shows its message or a fallback.
 */
package app.profile

import android.content.Context
import androidx.compose.runtime.MutableState
import app.billing.PaymentException
import app.billing.PaymentFlow
import app.profile.ui.showToast
import app.profile.ui.writeSwitch
import com.valnolia.app.MainActivity

suspend fun verifyAccountJob(activity: MainActivity, context: Context, loading: MutableState<Boolean>) {
    try {
        PaymentFlow.verifyMonthly(activity)
        showToast(context, "You're verified ✔")
    } catch (ignored: PaymentException) {
        // ends without a message
    } catch (e: Exception) {
        showToast(context, e.message ?: "Couldn't complete payment")
    }
    // Reached on every caught path, including the silent one, so the loading switch is turned off.
    writeSwitch(loading, false)
}
