/*
 * The minified build's ScopeCoroutine (q_2), internal to kotlinx-coroutines: it stands here with
 * J, the makeCompletingOnce that finishes the scoped block.
 */
package N5

interface q_2 {
    fun J(state: Any?): Any?
}
