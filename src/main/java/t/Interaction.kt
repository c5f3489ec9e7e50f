/*
 * The minified build's name for foundation's MutableInteractionSource.
 */
package t

typealias k_2 = androidx.compose.foundation.interaction.MutableInteractionSource
