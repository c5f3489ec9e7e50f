/*
 * The minified build's compose-ui geometry names, on packed longs: c_2 is a boxed Offset, c_2.d/e
 * its x/y and c_2.h the sum of two; f_2.d/b a Size's width/height, a Rect's edges a..d
 * and h, translate by a packed Offset.
 */
package f0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

/** A boxed Offset (a its packed value). */
class c_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic fun d(offset: Long) = Float.fromBits((offset shr 32).toInt())
        @JvmStatic fun e(offset: Long) = Float.fromBits(offset.toInt())
        /** The sum of two packed offsets. */
        @JvmStatic fun h(first: Long, second: Long) = pack(Offset(d(first) + d(second), e(first) + e(second)))
    }
}

object f_2 {
    @JvmStatic fun d(size: Long) = Float.fromBits((size shr 32).toInt())
    @JvmStatic fun b(size: Long) = Float.fromBits(size.toInt())
}

val Rect.a get() = left
val Rect.b get() = top
val Rect.c get() = right
val Rect.d get() = bottom

fun Rect.h(offset: Long) = translate(Offset(c_2.d(offset), c_2.e(offset)))

/** An Offset, boxed. */
fun c_2(offset: Offset) = c_2(pack(offset))

/** An Offset packed as a long, x in the high half. */
fun pack(offset: Offset) = (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xffffffffL)
