/*
 * The minified build's merged size and padding modifiers (dp arguments as plain floats): c_2 is
 * SizeKt (e height, k size, o width, a/b/c fill max width/height/size), a_2 is PaddingKt (n
 * start/top/end/bottom with its default mask, j all sides, l horizontal/vertical with its mask, k
 * horizontal/vertical) and d, a picker tile's 9:16 aspect ratio.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    @JvmStatic fun e(modifier: Modifier, height: Float) = modifier.height(height.dp)
    @JvmStatic fun k(modifier: Modifier, size: Float) = modifier.size(size.dp)
    @JvmStatic fun o(modifier: Modifier, width: Float) = modifier.width(width.dp)
    @JvmField val a: Modifier = Modifier.fillMaxWidth()
    @JvmField val b: Modifier = Modifier.fillMaxHeight()
    @JvmField val c: Modifier = Modifier.fillMaxSize()
}

object a_2 {
    @JvmStatic fun n(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = modifier.padding(
        if (mask and 1 != 0) 0.dp else start.dp, if (mask and 2 != 0) 0.dp else top.dp,
        if (mask and 4 != 0) 0.dp else end.dp, if (mask and 8 != 0) 0.dp else bottom.dp
    )
    @JvmStatic fun j(modifier: Modifier, all: Float) = modifier.padding(all.dp)
    @JvmStatic fun l(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) =
        modifier.padding(if (mask and 1 != 0) 0.dp else horizontal.dp, if (mask and 2 != 0) 0.dp else vertical.dp)
    @JvmStatic fun k(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(horizontal.dp, vertical.dp)
    @JvmStatic fun d(modifier: Modifier) = modifier.aspectRatio(9f / 16f)
}
