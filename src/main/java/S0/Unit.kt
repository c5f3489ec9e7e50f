/*
 * The minified build's names for ui-unit's Density and LayoutDirection.
 */
package S0

typealias b_2 = androidx.compose.ui.unit.Density
typealias k_2 = androidx.compose.ui.unit.LayoutDirection
