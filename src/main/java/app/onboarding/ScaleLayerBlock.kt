/*
 * Applies a graphics-layer change driven by scale.value, which is read each time the layer block
 * runs.
 */
package app.onboarding

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.animation.core.Animatable

/** Fades (kind 0) or shrinks a layer as [scale] goes up. */
class ScaleLayerBlock(private val scale: Animatable<Float, *>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(element: Any?): Any? {
        val graphicsLayer = element as GraphicsLayerScope
        when (kind) {
            FADE -> {
                // At a scale of 1 the alpha is 0.4, so the layer dims but does not vanish.
                graphicsLayer.alpha = 1.0f - scale.value * 0.6f
                return Unit
            }
            else -> {
                // Shrinks both axes together; a scale of 1 gives 0.85.
                val scaleFactor = 1.0f - scale.value * 0.15f
                graphicsLayer.scaleX = scaleFactor
                graphicsLayer.scaleY = scaleFactor
                return Unit
            }
        }
    }

    companion object {
        private const val FADE = 0
    }
}
