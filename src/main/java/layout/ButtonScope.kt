/*
 * The name the profile labels use for a button's content scope.
 */
package layout

typealias ButtonScope = androidx.compose.foundation.layout.RowScope
