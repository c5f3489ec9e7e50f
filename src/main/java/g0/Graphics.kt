/*
 * The minified build's merged holder of compose ui-graphics top-level functions, as Kotlin
 * callers name it.
 */
package g0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap

object K_2 {
    /** Color(0xAARRGGBB). */
    fun d(color: Long): Color = Color(color)

    /** RectangleShape. */
    @JvmField val a_3 = androidx.compose.ui.graphics.RectangleShape
}

/** Color's constants, unboxed. */
object u_2 {
    @JvmField val b = Color.Black.value.toLong()
    @JvmField val c = Color.White.value.toLong()

    /** The colour with another alpha. */
    fun c(alpha: Float, color: Color) = color.copy(alpha = alpha)
}

typealias S_2 = androidx.compose.ui.graphics.SolidColor

/** SolidColor from a colour packed as a long. */
fun S_2(color: Long) = androidx.compose.ui.graphics.SolidColor(Color(color.toULong()))

fun g_2(bitmap: android.graphics.Bitmap) = bitmap.asImageBitmap()
