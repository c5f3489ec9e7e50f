/*
 * The name the profile labels use for compose-ui-graphics' Color(argb).
 */
package graphics

import androidx.compose.ui.graphics.Color

object ColorHolder {
    fun color(argb: Long): Color = Color(argb)
}
