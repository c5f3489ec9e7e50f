/* The minified build's name for a composable content lambda as a value. */
package V

typealias b_2 = androidx.compose.runtime.internal.ComposableLambda
