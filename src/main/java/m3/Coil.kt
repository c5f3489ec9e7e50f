/*
 * The minified build's names for Coil's sizes: g_2 a Size (c the original size, a its width and b
 * its height, as Dimensions), f_2 a Scale.
 */
package m3

import coil.size.Dimension
import coil.size.Size

typealias g_2 = Size
typealias f_2 = coil.size.Scale

val Size.Companion.c: Size get() = Size.ORIGINAL
val Size.a: Dimension get() = width
val Size.b: Dimension get() = height
