/*
 * The minified build's name for kotlinx-coroutines' CoroutineDispatcher, as Kotlin callers cast to
 * it.
 */
package I5

typealias B_2 = kotlinx.coroutines.CoroutineDispatcher
