/*
 * Graphics-layer block that fades out and moves down as alpha rises.
 */
package app.reel2

import androidx.compose.ui.graphics.GraphicsLayerScope

internal class AlphaLayerBlock(private val alpha: Float) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        // At alpha 0 the layer is opaque and lifted 15; at 1 it is invisible and lifted 5.
        scope.alpha = (1f - alpha)
        scope.translationY = (10f * alpha - 15f)
    }
}
