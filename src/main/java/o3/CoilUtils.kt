/*
 * The minified build's holder of Coil's Dimension.toPx(scale): a dimension's pixels, or the
 * scale's extreme for an undefined one.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package o3

import coil.size.Dimension
import coil.size.Scale
import coil.util.toPx

object e_2 {
    fun d(dimension: Dimension, scale: Scale): Int = dimension.toPx(scale)
}
