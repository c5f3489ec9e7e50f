/*
 * Offset provider that ignores density and rounds the stored values to whole pixels; for example
 * (3.6, -2.4) becomes IntOffset(4, -2).
 */
package app.reel2

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

internal class PixelOffsetModifier(private val offsetX: Float, private val offsetY: Float) : (Density) -> IntOffset {
	override fun invoke(density: Density): IntOffset {
		return IntOffset(offsetX.roundToInt(), offsetY.roundToInt())
	}
}
