/*
 * The blocks the wallet's runners launch: WithdrawAction (StateActionRunner kind 0) asks for a
 * withdrawal of whole rupees to a UPI id and tells the outcome, VerifyAccountCoroutine
 * (WalletActionRunner 0) is the verified badge's payment, verifyAccountJob.
 */
package app.wallet

import android.content.Context
import androidx.compose.runtime.MutableState
import app.profile.verifyAccountJob
import com.valnolia.app.MainActivity
import com.valnolia.app.data.Repo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class WithdrawAction(
    private val amountRupees: Long,
    private val upiId: MutableState<String>,
    private val context: Context,
    private val busy: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { Repo.requestWithdrawal(amountRupees * 100, upiId.value) }
            .onSuccess { showToast(context, "Withdrawal requested") }
            .onFailure { showToast(context, it.message ?: "Withdrawal failed") }
        busy.value = false
    }
}

class VerifyAccountCoroutine(
    private val activity: MainActivity,
    private val context: Context,
    private val busy: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = verifyAccountJob(activity, context, busy)
}
