/*
 * The names the profile labels use for an icon vector, its 24dp material builder (m0.d_2) and the
 * default fill type.
 */
package vector

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.PathNode

typealias ImageVector = androidx.compose.ui.graphics.vector.ImageVector

class ImageVectorBuilder(name: String, autoMirror: Boolean) {
    private val builder = m0.d_2(name, autoMirror)

    fun build() = builder.b()

    companion object {
        fun addPath(builder: ImageVectorBuilder, nodes: List<PathNode>, fill: Brush) = m0.d_2.a(builder.builder, nodes, fill)
    }
}

object VectorDefaults {
    val fillType = m0.y_2.a
}
