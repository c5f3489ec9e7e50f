/*
 * The minified build's name for the stdlib's AbstractMutableList.
 */
package n5

typealias g_2<E> = kotlin.collections.AbstractMutableList<E>
