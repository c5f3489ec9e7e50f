/*
 * The minified build's merged holder of compose ui-graphics top-level functions, as Kotlin
 * callers name it.
 */
package g0

import androidx.compose.ui.graphics.Color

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
}
