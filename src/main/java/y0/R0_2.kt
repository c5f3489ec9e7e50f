/* The minified build's ViewConfiguration; f is the handwriting gesture line margin. */
package y0

typealias R0_2 = androidx.compose.ui.platform.ViewConfiguration

fun androidx.compose.ui.platform.ViewConfiguration.f() = handwritingGestureLineMargin
