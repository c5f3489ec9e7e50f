/*
 * The minified build's merged holder of geometry helpers: d builds an Offset, J rounds one to an
 * IntOffset; y is the play icon shown before a reel tile's view count, w the back arrow.
 */
package W4

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.round

object D_2 {
    fun d(x: Float, y: Float) = Offset(x, y)
    fun J(offset: Offset) = offset.round()
    fun y() = Icons.Filled.PlayArrow
    @JvmStatic fun w() = Icons.AutoMirrored.Filled.ArrowBack
}
