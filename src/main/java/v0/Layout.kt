/*
 * The minified build's name for compose-ui's MeasurePolicy.
 */
package v0

typealias H = androidx.compose.ui.layout.MeasurePolicy
