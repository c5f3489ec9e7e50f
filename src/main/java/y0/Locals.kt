/*
 * The minified build's holder of compose-ui's composition locals: f is LocalDensity, l
 * LocalLayoutDirection.
 */
package y0

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection

object j0_2 {
    @JvmField val f = LocalDensity
    @JvmField val l = LocalLayoutDirection
}
