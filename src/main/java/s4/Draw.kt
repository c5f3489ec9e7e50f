/*
 * The minified build's merged holder of compose-ui's clip modifier, and of the chat's More icon once
 * built (e).
 */
package s4

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object d_2 {
    @JvmField var e: androidx.compose.ui.graphics.vector.ImageVector? = null

    fun z(modifier: Modifier, shape: Shape) = modifier.clip(shape)

    /** A Class as a KClass. */
    fun <T : Any> a0(type: Class<T>) = type.kotlin
}
