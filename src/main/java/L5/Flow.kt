/*
 * The minified build's name for kotlinx-coroutines' Flow.
 */
package L5

typealias g_2<T> = kotlinx.coroutines.flow.Flow<T>
