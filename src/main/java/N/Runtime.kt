/*
 * The minified build's names for compose-runtime types, as Kotlin callers import them.
 */
package N

typealias e0_2 = androidx.compose.runtime.MutableIntState
