/*
 * Draws the tour backdrop in one pass over a DrawScope: a full black dim and, when a target is
 * given, a pill-shaped hole cleared through it with an accent ring around the hole. The hole and
 * the ring start from the same padded rectangle, so both follow the same target bounds. The
 * progress values are read on every draw, so the ring's size and fade change as those values
 * change.
 */
package app.onboarding

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.theme.WalletColors
import androidx.compose.animation.core.Animatable
import o.d

/**
 * The tour's dim with a rounded hole cut out around the spotlight target,
 * plus a ring that grows and fades with [progress].
 */
class SpotlightDraw(
    private val dim: Boolean,
    private val spotlight: Rect?,
    private val progress: Animatable<Float, *>,
) : (Any?) -> Any? {
    override fun invoke(element: Any?): Any? {
        val scope = element as DrawScope
        val dimColour = Color.Black
        // A dim of true gives a lighter 35% black; false gives 72%.
        scope.drawRect(dimColour.copy(alpha = if (dim) 0.35f else 0.72f))
        val spot = spotlight
        if (spot != null) {
            // 10 dp of padding on every side keeps the hole edge away from the target itself.
            val pad = with(scope) { 10.dp.toPx() }
            val left = spot.left - pad
            val top = spot.top - pad
            val right = spot.right + pad
            val bottom = spot.bottom + pad
            val holeColor = Color.Transparent
            val holeTopLeft = Offset(left, top)
            val holeSize =
                Size(right - left, bottom - top)
            // Half the padded height makes the ends fully round; a 40 px target with a 10 px pad
            // is 60 px tall, so the radius is 30 px.
            val holeRadius = (bottom - top) / 2f
            val cornerRadius = CornerRadius(holeRadius, holeRadius)
            // Clear blending punches the hole through the dim.
            scope.drawRoundRect(
                color = holeColor,
                topLeft = holeTopLeft,
                size = holeSize,
                cornerRadius = cornerRadius,
                blendMode = BlendMode.Clear
            )
            val strokePx = with(scope) { 14.dp.toPx() }
            // The ring moves out by up to 14 dp times progress.value; at 0.5 with 14 dp equal to
            // 28 px, it sits 14 px outside the hole on each side.
            val expand = strokePx * progress.value
            val ringColor = WalletColors.accent
            // Alpha falls from 1 to 0 as this value goes from 0 to 1, so the ring fades out.
            val ringFade = 1.0f - progress.d.value
            val ringAlpha = ringColor.copy(alpha = ringFade)
            val ringTopLeft =
                Offset(left - expand, top - expand)
            val ringGrow = expand * 2
            val ringSize =
                Size(right - left + ringGrow, bottom - top + ringGrow)
            // Adding expand to the half height keeps the ring pill-shaped as it grows.
            val ringHalf = (bottom - top) / 2f + expand
            val ringRadius = CornerRadius(ringHalf, ringHalf)
            val ringStyle = Stroke(width = with(scope) { 3.dp.toPx() })
            scope.drawRoundRect(
                color = ringAlpha,
                topLeft = ringTopLeft,
                size = ringSize,
                cornerRadius = ringRadius,
                style = ringStyle
            )
        }
        return Unit
    }

}
