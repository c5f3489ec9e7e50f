/*
 * The minified build's names for Kotlin's coroutine types.
 */
package q5

typealias d_2<T> = kotlin.coroutines.Continuation<*>
typealias i_2 = kotlin.coroutines.CoroutineContext

object j_2 {
    @JvmField val a = kotlin.coroutines.EmptyCoroutineContext
}
