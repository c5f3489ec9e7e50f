/*
 * The names the profile labels use for compose-runtime's Composer and its skipping check.
 */
package runtime

typealias Composer = androidx.compose.runtime.Composer

fun Composer.canSkip() = skipping
