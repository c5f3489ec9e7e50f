/*
 * Turns billing client callbacks into a Boolean? for a suspended coroutine.
 */
package app.billing

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import p3.a

/** Resumes [cont] from billing client callbacks; a successful setup resumes with true. */
class ResultCallback(private val cont: CancellableContinuation<Boolean?>) : BillingClientStateListener {
    /**
     * Only the first callback resumes; later ones, and any after cancellation, are skipped by the
     * isActive check.
     */
    fun a(result: p3.d_2) { if (cont.isActive) cont.resume(null) }
    fun b() { if (cont.isActive) cont.resume(false) }
    fun c(result: p3.d_2) { if (cont.isActive) cont.resume(result.a == 0) }

    /** The connection's listener: setup finished is c, a lost service b. */
    override fun onBillingSetupFinished(result: BillingResult) = c(result)
    override fun onBillingServiceDisconnected() = b()
}
