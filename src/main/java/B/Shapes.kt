/*
 * The minified build's shape builders (dp arguments as plain floats): b_2 is a
 * CornerSize in dp, d_2 a RoundedCornerShape from four corner sizes.
 */
package B

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

fun b_2(size: Float): CornerSize = CornerSize(size.dp)

fun d_2(topStart: CornerSize, topEnd: CornerSize, bottomEnd: CornerSize, bottomStart: CornerSize) =
    RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart)
