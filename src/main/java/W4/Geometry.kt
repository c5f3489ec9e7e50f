/*
 * The minified build's merged holder of geometry helpers: d builds an Offset, J rounds one to an
 * IntOffset.
 */
package W4

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.round

object D_2 {
    fun d(x: Float, y: Float) = Offset(x, y)
    fun J(offset: Offset) = offset.round()
}
