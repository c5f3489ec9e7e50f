/*
 * The minified build's merged holder of compose ui-graphics top-level functions, as Kotlin
 * callers name it, and its names for graphics values: SolidColor (S_2), the Color constants and
 * copy (u_2), Bitmap.asImageBitmap (g_2).
 */
package g0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap

object K_2 {
    /** Color(0xAARRGGBB). */
    fun d(color: Long): Color = Color(color)

    /** RectangleShape, the default shape of Modifier.background(color). */
    @JvmField val a_3: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape
}

typealias S_2 = androidx.compose.ui.graphics.SolidColor

object u_2 {
    val b = Color.Black
    val c = Color.White

    /** The colour with another alpha. */
    @JvmStatic fun c(alpha: Float, color: Color) = color.copy(alpha = alpha)
}

fun g_2(bitmap: android.graphics.Bitmap) = bitmap.asImageBitmap()
