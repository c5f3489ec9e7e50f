/*
 * The minified build's name for compose-ui's NestedScrollConnection.
 */
package q0

typealias a_2 = androidx.compose.ui.input.nestedscroll.NestedScrollConnection
