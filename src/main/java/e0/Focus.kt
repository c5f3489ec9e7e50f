/*
 * The focus class under the shrunk name its Kotlin callers use: o_2 is the FocusRequester of the
 * comment field.
 */
package e0

typealias o_2 = androidx.compose.ui.focus.FocusRequester
