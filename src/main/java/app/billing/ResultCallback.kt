/*
 * Turns billing client callbacks into a Boolean? for a suspended coroutine.
 */
package app.billing

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Resumes [cont] from billing client callbacks; a successful setup resumes with true. */
class ResultCallback(private val cont: CancellableContinuation<Boolean?>) {
    /**
     * Only the first callback resumes; later ones, and any after cancellation, are skipped by the
     * isActive check.
     */
    fun a(result: p3.d_2) { if (cont.isActive) cont.resume(null) }
    fun b() { if (cont.isActive) cont.resume(false) }
    fun c(result: p3.d_2) { if (cont.isActive) cont.resume(result.a == 0) }
}
