/* The minified build's merged holder: z is Modifier.clip(shape), a0 a Class as a KClass. */
package s4

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object d_2 {
    @JvmStatic fun z(modifier: Modifier, shape: Shape) = modifier.clip(shape)
    @JvmStatic fun <T : Any> a0(type: Class<T>) = type.kotlin
}
