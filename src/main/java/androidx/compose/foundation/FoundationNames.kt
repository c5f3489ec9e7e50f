/*
 * The minified build's merged BackgroundKt and ClickableKt: b is Modifier.background(color, shape),
 * f Modifier.clickable(enabled, onClickLabel, onClick) with its default mask (bit 0 leaves enabled
 * to its default).
 */
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    @JvmStatic fun b(modifier: Modifier, color: Color, shape: Shape) = modifier.background(color, shape)
    @JvmStatic fun f(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Any?, mask: Int) =
        modifier.clickable(if (mask and 1 != 0) true else enabled, onClickLabel) { onClick() }
}
