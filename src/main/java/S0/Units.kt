/* The minified build's names for compose-ui unit types: Dp (e_2, value a) and IntRect (i_2). */
package S0

typealias e_2 = androidx.compose.ui.unit.Dp
typealias i_2 = androidx.compose.ui.unit.IntRect

val androidx.compose.ui.unit.Dp.a: Float get() = value
