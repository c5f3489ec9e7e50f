/*
 * The minified build's merged holder of compose-ui's clip modifiers (z to a shape, A to the bounds),
 * the liked-comment heart icon (Y) and the chat's More icon once built (e).
 */
package s4

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Shape

object d_2 {
    @JvmField var e: androidx.compose.ui.graphics.vector.ImageVector? = null

    fun z(modifier: Modifier, shape: Shape) = modifier.clip(shape)

    fun A(modifier: Modifier) = modifier.clipToBounds()

    /** The filled heart. */
    fun Y() = Icons.Filled.Favorite

    /** A Class as a KClass. */
    fun <T : Any> a0(type: Class<T>) = type.kotlin
}
