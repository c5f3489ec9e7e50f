/*
 * The minified build's merged holders of foundation-layout's padding and size modifiers, kept in
 * the library's package: a_2 pads, c_2 sizes and fills.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PROPERTY_TYPE")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object a_2 {
    fun j(modifier: Modifier, all: Float) = modifier.padding(all.dp)
    fun k(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(horizontal.dp, vertical.dp)
    /** padding(start, top, end, bottom); a bit set in mask leaves that side at 0. */
    fun n(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = modifier.padding(
        if (mask and 1 != 0) 0.dp else start.dp, if (mask and 2 != 0) 0.dp else top.dp,
        if (mask and 4 != 0) 0.dp else end.dp, if (mask and 8 != 0) 0.dp else bottom.dp)
    /** padding(horizontal, vertical); a bit set in mask leaves that one at 0. */
    fun l(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) =
        modifier.padding(if (mask and 1 != 0) 0.dp else horizontal.dp, if (mask and 2 != 0) 0.dp else vertical.dp)
    /** A picker tile's 9:16 aspect ratio. */
    fun d(modifier: Modifier) = modifier.aspectRatio(9f / 16f)
}

object c_2 {
    @JvmField val a: FillElement = FillElement.width(1f)
    @JvmField val b: FillElement = FillElement.height(1f)
    @JvmField val c: FillElement = FillElement.size(1f)
    fun e(modifier: Modifier, height: Float) = modifier.height(height.dp)
    fun k(modifier: Modifier, size: Float) = modifier.size(size.dp)
    fun o(modifier: Modifier, width: Float) = modifier.width(width.dp)
}
