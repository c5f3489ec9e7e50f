/*
 * The minified build's name for the coroutine scope a composition remembers.
 */
package N5

typealias c_2 = kotlinx.coroutines.CoroutineScope

/** ScopeCoroutine, internal to kotlinx-coroutines, with J, the makeCompletingOnce that finishes it. */
interface q_2 {
    fun J(state: Any?): Any?
}
