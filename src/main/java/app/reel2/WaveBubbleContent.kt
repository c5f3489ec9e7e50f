/*
 * Animates bubbles, each a coin or a brand mark, that fall through a box as progress advances.
 * Each bubble turns the shared progress into its own local position from 0 to 1. It is drawn only
 * while that position is strictly inside that range, placed by an offset and a graphics layer
 * built from it.
 */
package app.reel2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Text
import app.compose.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.sp
import kotlin.math.sin

/**
 * Wave of 🪙 bubbles (or brand marks) over a box: each bubble crosses the box
 * during its own slice of [progress], with a sine sway sideways.
 */
class WaveBubbleContent(
    private val bubbles: List<ShowerBubble>,
    private val progress: Float
) : (BoxWithConstraintsScope, Composer, Int) -> Unit {
    override operator fun invoke(
        scope: BoxWithConstraintsScope,
        composer: Composer,
        changed: Int
    ) = composer.runComposable {
        // y runs from -80 to height + 80 over the bubble's slice of progress;
        // x sways around its share of the width.
        val width = scope.constraints.maxWidth.toFloat()
        val height = scope.constraints.maxHeight.toFloat()
        bubbles.forEach { bubble ->
            val segStart = bubble.start
            val span = 1f - segStart
            // Progress is measured from the bubble's start to 1, scaled by its span, then clamped.
            // For example, start 0.2, span 2 and progress 0.5 give 0.3 / 0.8 * 2 = 0.75.
            val local = ((progress - segStart) / span * bubble.span).coerceIn(
                minimumValue = 0f,
                maximumValue = 1f
            )
            // Clamped values fail this test, so a bubble is absent before its slice begins and
            // after it ends.
            if (local > 0f && local < 1f) {
                // Margins of 80 beyond both edges make the bubble enter and leave outside the box.
                val startY = -80f
                val endY = height + 80f
                val y = startY + (endY - startY) * local
                // sin(6 * local) runs just under one full cycle, so each bubble sways about once
                // around width * xFraction while crossing.
                val x = width * bubble.xFraction + sin(6f * local) * bubble.amplitude
                Box(
                    modifier = Modifier
                        .offset(remember(x, y) { PixelOffsetModifier(x, y) })
                        .graphicsLayer(
                            remember(bubble, local) { DriftFadeLayerBlock(bubble, local) }
                        )
                ) {
                    if (bubble.isBrand) {
                        BrandMark(size = bubble.size)
                    } else {
                        Text(
                            text = "🪙",
                            fontSize = bubble.size.sp
                        )
                    }
                }
            }
        }
    }
}
