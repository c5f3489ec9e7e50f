/*
 * Turns an offset into an IntOffset shifted 120 px left and up. It is then lifted by a further 160
 * px times depthFactor.
 */
package app.reel2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class OffsetBlock(
  private val depthFactor: Float,
  private val offset: Offset
) : (Density) -> IntOffset {
  override fun invoke(density: Density): IntOffset {
    // With depthFactor 0.5 the shift is 80, so the offset (300, 400) becomes (180, 200).
    val shift = (depthFactor * 160f)
    return IntOffset(
      x = (offset.x - 120f).roundToInt(),
      y = (offset.y - 120f - shift).roundToInt()
    )
  }
}
