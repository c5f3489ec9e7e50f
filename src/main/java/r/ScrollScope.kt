/* The minified build's name for foundation's ScrollScope. */
package r

typealias v0_2 = androidx.compose.foundation.gestures.ScrollScope
