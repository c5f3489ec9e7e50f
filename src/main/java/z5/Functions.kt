/*
 * The minified build's names for Kotlin's function types.
 */
package z5

typealias a_2<R> = () -> R
typealias c_2<P, R> = (P) -> R
typealias e_2<P1, P2, R> = (P1, P2) -> R
