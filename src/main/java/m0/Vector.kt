/*
 * The minified build's names for ui-graphics' vector classes, and the letters it reads and writes
 * their properties by: B_2 a VectorPath, x_2 a VectorGroup, g_2 the PathComponent and b_2 the
 * GroupComponent built from them. Dirty flags are kept by the components' own setters, so the
 * minified flag writes (n, o, p, g, s) have nothing left to do.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE",
    "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package m0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.GroupComponent
import androidx.compose.ui.graphics.vector.PathComponent
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.VNode
import androidx.compose.ui.graphics.vector.VectorGroup
import androidx.compose.ui.graphics.vector.VectorNode
import androidx.compose.ui.graphics.vector.VectorPath

/**
 * Each alias is the same type as its target, so values move between the short and full names with
 * no conversion.
 */
typealias e_2 = androidx.compose.ui.graphics.vector.ImageVector
typealias z_2 = VectorNode
typealias B_2 = VectorPath
typealias x_2 = VectorGroup
typealias g_2 = PathComponent
typealias b_2 = GroupComponent

/**
 * These letters do not match the g_2 letters for the same field. For example, fill is e here but c
 * on g_2, and stroke is q here but e on g_2. Code copying a path into a component must map each
 * one explicitly.
 */
val B_2.b: List<PathNode> get() = pathData
val B_2.c: PathFillType get() = pathFillType
val B_2.d: String get() = name
val B_2.e: Brush? get() = fill
val B_2.f: Float get() = fillAlpha
val B_2.q: Brush? get() = stroke
val B_2.r: Float get() = strokeAlpha
val B_2.s: Float get() = strokeLineWidth
val B_2.t: StrokeCap get() = strokeLineCap
val B_2.u: StrokeJoin get() = strokeLineJoin
val B_2.v: Float get() = trimPathStart
val B_2.w: Float get() = trimPathEnd
val B_2.x: Float get() = trimPathOffset

/**
 * On b_2 the same group fields are k through r. Only q and r line up, as translationX and
 * translationY. rotation is b here but l there.
 */
val x_2.a: String get() = name
val x_2.b: Float get() = rotation
val x_2.c: Float get() = pivotX
val x_2.d: Float get() = pivotY
val x_2.e: Float get() = scaleX
val x_2.f: Float get() = scaleY
val x_2.q: Float get() = translationX
val x_2.r: Float get() = translationY
val x_2.s: List<PathNode> get() = clipPathData
/**
 * t builds a new list by calling get for each index from 0 until size, so an empty group yields an
 * empty list. The list is fresh but holds the group's own nodes, and later changes to the group do
 * not show in it.
 */
val x_2.t: List<VectorNode> get() = List(size) { get(it) }

/** invalidate(), shared by both components. */
fun VNode.c() = invalidate()

var g_2.d: List<PathNode>
    get() = pathData
    set(value) { pathData = value }
/**
 * n, o and p always read false and drop writes, so setting one and reading it back gives false.
 */
var g_2.n: Boolean
    get() = false
    set(value) {}
var g_2.o: Boolean
    get() = false
    set(value) {}
var g_2.p: Boolean
    get() = false
    set(value) {}
/** The render path's holder; its f sets the fill type. */
val g_2.s: g_2 get() = this
/**
 * This function f and the Float property f below share a name. s.f(PathFillType.EvenOdd) sets the
 * fill type, while s.f = 0.5f sets the stroke alpha.
 */
fun g_2.f(type: PathFillType) { pathFillType = type }
var g_2.b: String
    get() = name
    set(value) { name = value }
var g_2.c: Brush?
    get() = fill
    set(value) { fill = value }
var g_2.g: Float
    get() = fillAlpha
    set(value) { fillAlpha = value }
var g_2.e: Brush?
    get() = stroke
    set(value) { stroke = value }
var g_2.f: Float
    get() = strokeAlpha
    set(value) { strokeAlpha = value }
var g_2.h: Float
    get() = strokeLineWidth
    set(value) { strokeLineWidth = value }
var g_2.i: StrokeCap
    get() = strokeLineCap
    set(value) { strokeLineCap = value }
var g_2.j: StrokeJoin
    get() = strokeLineJoin
    set(value) { strokeLineJoin = value }
/**
 * The trim values are fractions of the path length. For example, k = 0.25f and l = 0.75f draw only
 * the middle half, and m shifts both ends along the path.
 */
var g_2.k: Float
    get() = trimPathStart
    set(value) { trimPathStart = value }
var g_2.l: Float
    get() = trimPathEnd
    set(value) { trimPathEnd = value }
var g_2.m: Float
    get() = trimPathOffset
    set(value) { trimPathOffset = value }

var b_2.k: String
    get() = name
    set(value) { name = value }
/**
 * rotation is in degrees about the pivot held in m and n. The scale factors in o and p work about
 * that same pivot.
 */
var b_2.l: Float
    get() = rotation
    set(value) { rotation = value }
var b_2.m: Float
    get() = pivotX
    set(value) { pivotX = value }
var b_2.n: Float
    get() = pivotY
    set(value) { pivotY = value }
var b_2.o: Float
    get() = scaleX
    set(value) { scaleX = value }
var b_2.p: Float
    get() = scaleY
    set(value) { scaleY = value }
var b_2.q: Float
    get() = translationX
    set(value) { translationX = value }
var b_2.r: Float
    get() = translationY
    set(value) { translationY = value }
var b_2.f: List<PathNode>
    get() = clipPathData
    set(value) { clipPathData = value }
/**
 * g and s behave like n, o and p: reads give false and writes are ignored.
 */
var b_2.g: Boolean
    get() = false
    set(value) {}
var b_2.s: Boolean
    get() = false
    set(value) {}
/**
 * t lists children in index order. So for children [p0, p1], calling e(0, p0) then e(1, p1)
 * rebuilds the same order.
 */
fun b_2.e(index: Int, node: VNode) = insertAt(index, node)
