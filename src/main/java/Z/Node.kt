/* The minified build's name for compose-ui's Modifier.Node. */
package Z

typealias p_2 = androidx.compose.ui.Modifier.Node
