/*
 * The minified build's merged holder of foundation's background and clickable modifiers (h the
 * clickable with a long click), kept in the library's package.
 */
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    fun b(modifier: Modifier, color: Long, shape: Shape) = modifier.background(Color(color.toULong()), shape)
    fun b(modifier: Modifier, color: Color, shape: Shape) = modifier.background(color, shape)

    /** clickable(enabled, onClickLabel, onClick); bits 1 and 2 of mask leave enabled and label to their defaults. */
    fun f(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, mask: Int) =
        modifier.clickable(mask and 1 != 0 || enabled, if (mask and 2 != 0) null else onClickLabel, null, onClick)

    /** combinedClickable(onLongClick, onClick), every other argument at its default. */
    @OptIn(ExperimentalFoundationApi::class)
    fun h(modifier: Modifier, onLongClick: () -> Any?, onClick: () -> Any?) =
        modifier.combinedClickable(onLongClick = { onLongClick() }) { onClick() }
}
