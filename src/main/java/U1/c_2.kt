/* The minified build's PathBuilder (merged class, kind from R8), with its nodes (a, a field for Java) and drawing commands. */
package U1

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

class c_2(kind: Int) {
    private val path = PathBuilder()
    @JvmField val a: List<PathNode> = path.nodes

    fun n(x: Float, y: Float) = path.moveTo(x, y)
    fun l(x: Float, y: Float) = path.lineTo(x, y)
    fun m(dx: Float, dy: Float) = path.lineToRelative(dx, dy)
    fun j(x: Float) = path.horizontalLineTo(x)
    fun k(dx: Float) = path.horizontalLineToRelative(dx)
    fun q(y: Float) = path.verticalLineTo(y)
    fun r(dy: Float) = path.verticalLineToRelative(dy)
    fun g(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = path.curveTo(x1, y1, x2, y2, x3, y3)
    fun h(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    fun o(x1: Float, y1: Float, x2: Float, y2: Float) = path.reflectiveCurveTo(x1, y1, x2, y2)
    fun p(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = path.reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
    fun f() = path.close()
}
