/*
 * Suspends until the client's ResultCallback resumes with true, false or null.
 */
package app.billing

import kotlinx.coroutines.suspendCancellableCoroutine
import p3.d

class ConnectWaiter(private val client: p3.b_2) {
    suspend fun await(): Boolean? = suspendCancellableCoroutine { cont ->
        client.d(ResultCallback(cont))
    }
}
