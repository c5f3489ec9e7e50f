/*
 * Starts a billing service request on the client and suspends until the ResultCallback resumes
 * with true, false or null.
 */
package app.billing

import com.google.android.gms.internal.play_billing.zzie
import kotlinx.coroutines.suspendCancellableCoroutine

class ServiceConnectionWaiter(private val client: p3.b_2) {
    suspend fun await(): Boolean? = suspendCancellableCoroutine { cont ->
        val callback = ResultCallback(cont)
        // Runs the request asynchronously with a 30 s timeout; if it cannot be started,
        // the client's error result is logged and delivered to the callback.
        if (p3.b_2.f(p3.m_2(client, callback), 30000L, A1.d_2(12, client, callback, false), client.q(), client.e()) == null) {
            // On this path await returns null, because ResultCallback.a ignores the result it is
            // given.
            val result = client.t()
            client.y(13, zzie.MISSING_RESULT_FROM_EXECUTE_ASYNC, result)
            callback.a(result)
        }
    }
}
