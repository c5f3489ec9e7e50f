/*
 * The minified build's name for compose-ui's ModifierLocal.
 */
package w0

typealias h_2 = androidx.compose.ui.modifier.ModifierLocal<*>
