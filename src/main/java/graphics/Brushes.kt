/*
 * The names the profile labels use for a solid brush and the black it fills an icon with.
 */
package graphics

import androidx.compose.ui.graphics.Color

typealias SolidBrush = androidx.compose.ui.graphics.SolidColor

object ColorConstants {
    val black = Color.Black
}
