/*
 * The minified build's name for RoundedCornerShape(size).
 */
package B

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object e_2 {
    /** CircleShape. */
    @JvmField val a = androidx.compose.foundation.shape.CircleShape

    fun a(size: Float) = RoundedCornerShape(size.dp)
    fun a(size: Int) = RoundedCornerShape(size.dp)
}
