/*
 * Computes an IntOffset from the anchor's pixel bounds, converting dp with the given density; x is
 * always 0.
 */
package app.onboarding

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Vertical offset of a guide card: 22 dp below the target (kind 0), or
 * 230 dp above it but never above the top edge.
 */
class OffsetBlock(
    private val anchor: Rect,
    private val density: Density,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(element: Any?): Any? {
        when (kind) {
            BELOW -> {
                val gap = with(density) { 22.dp.toPx() }
                val bottom = anchor.bottom
                // Rounds to whole pixels; a bottom at 500 px, with 22 dp equal to 55 px at density
                // 2.5, gives y 555.
                return IntOffset(
                    0,
                    (bottom + gap).roundToInt()
                )
            }
            else -> {
                val lift = with(density) { 230.dp.toPx() }
                val top = (anchor.top - lift).roundToInt()
                // A target near the top, such as a top at 300 px against a 575 px lift, clamps to
                // 0 so the card does not go off screen.
                val y = if (top < 0) 0 else top
                return IntOffset(0, y)
            }
        }
    }

    companion object {
        private const val BELOW = 0
    }
}
