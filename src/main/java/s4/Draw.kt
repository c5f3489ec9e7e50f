/*
 * The minified build's merged holder of the chat's More icon once built (e).
 */
package s4

object d_2 {
    @JvmField var e: androidx.compose.ui.graphics.vector.ImageVector? = null
}
