/*
 * kotlinx-coroutines keeps its completion states and scope coroutine internal, so they stand here
 * with the members UiHelpers reads: CompletedExceptionally (built from handled and its cause) and
 * ScopeCoroutine, whose makeCompletingOnce finishes it with a state, for startUndispatched; and
 * the exception requireThat throws when its precondition fails.
 */
package app.util

class CompletedExceptionally(@JvmField val handled: Boolean, @JvmField val cause: Throwable)

class PreconditionFailedException(message: String) : IllegalStateException(message)

interface ScopeCoroutine {
    fun makeCompletingOnce(state: Any?): Any?
}
