/*
 * The minified build's names for vector icon pieces: ImageVector (e_2), its 24dp material Builder
 * (d_2, with a building one black-filled path), and the path nodes (l_2 MoveTo, s_2 VerticalTo,
 * p_2 RelativeLineTo, r_2 RelativeVerticalTo, n_2 RelativeCurveTo, h_2.b Close; y_2.a the default
 * fill type, NonZero).
 */
package m0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

typealias l_2 = PathNode.MoveTo
typealias s_2 = PathNode.VerticalTo
typealias p_2 = PathNode.RelativeLineTo
typealias r_2 = PathNode.RelativeVerticalTo
typealias n_2 = PathNode.RelativeCurveTo

typealias h_2 = PathNode.Close

/** The close node, as h_2.b names it. */
val PathNode.Close.b: PathNode get() = this

object y_2 {
    @JvmField val a = 0
}

class d_2(name: String, autoMirror: Boolean) {
    private val builder = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror = autoMirror)

    fun b(): ImageVector = builder.build()

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun a(builder: d_2, nodes: List<*>, fill: Brush) {
            builder.builder.addPath(nodes as List<PathNode>, fill = fill)
        }
    }
}
