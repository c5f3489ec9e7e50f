/*
 * The rest of the minified build's path node names, as the comments sheet file's copy of
 * PathParser's toPath reads them: t_2 any node (a: is it a curve), k_2 LineTo, j_2 HorizontalTo,
 * o_2 RelativeHorizontalTo, i_2 CurveTo, m_2 ReflectiveCurveTo, q_2 RelativeReflectiveCurveTo; and
 * each node's coordinates as its letters b, c, d, ... in the order the node declares them.
 */
package m0

import androidx.compose.ui.graphics.vector.PathNode

typealias t_2 = PathNode
typealias k_2 = PathNode.LineTo
typealias j_2 = PathNode.HorizontalTo
typealias o_2 = PathNode.RelativeHorizontalTo
typealias i_2 = PathNode.CurveTo
typealias m_2 = PathNode.ReflectiveCurveTo
typealias q_2 = PathNode.RelativeReflectiveCurveTo

val PathNode.a: Boolean get() = isCurve

val PathNode.MoveTo.b: Float get() = x
val PathNode.MoveTo.c: Float get() = y
val PathNode.RelativeLineTo.b: Float get() = dx
val PathNode.RelativeLineTo.c: Float get() = dy
val PathNode.LineTo.b: Float get() = x
val PathNode.LineTo.c: Float get() = y
val PathNode.RelativeHorizontalTo.b: Float get() = dx
val PathNode.HorizontalTo.b: Float get() = x
val PathNode.RelativeVerticalTo.b: Float get() = dy
val PathNode.VerticalTo.b: Float get() = y
val PathNode.RelativeCurveTo.b: Float get() = dx1
val PathNode.RelativeCurveTo.c: Float get() = dy1
val PathNode.RelativeCurveTo.d: Float get() = dx2
val PathNode.RelativeCurveTo.e: Float get() = dy2
val PathNode.RelativeCurveTo.f: Float get() = dx3
val PathNode.RelativeCurveTo.g: Float get() = dy3
val PathNode.CurveTo.b: Float get() = x1
val PathNode.CurveTo.c: Float get() = y1
val PathNode.CurveTo.d: Float get() = x2
val PathNode.CurveTo.e: Float get() = y2
val PathNode.CurveTo.f: Float get() = x3
val PathNode.CurveTo.g: Float get() = y3
val PathNode.RelativeReflectiveCurveTo.b: Float get() = dx1
val PathNode.RelativeReflectiveCurveTo.c: Float get() = dy1
val PathNode.RelativeReflectiveCurveTo.d: Float get() = dx2
val PathNode.RelativeReflectiveCurveTo.e: Float get() = dy2
val PathNode.ReflectiveCurveTo.b: Float get() = x1
val PathNode.ReflectiveCurveTo.c: Float get() = y1
val PathNode.ReflectiveCurveTo.d: Float get() = x2
val PathNode.ReflectiveCurveTo.e: Float get() = y2
