/*
 * Moves a layer by travelDistance in proportion to progress.
 */
package app.reel2

import androidx.compose.ui.graphics.GraphicsLayerScope

internal class DriftFadeLayerBlock(private val  bubble: ShowerBubble, private  val progress: Float) : (GraphicsLayerScope) -> Unit {

    override fun invoke(scope : GraphicsLayerScope) {
        scope.translationY = bubble.travelDistance * progress
        // The layer stays opaque up to 0.85 and then fades linearly: 0.925 gives 0.5 and 1 gives
        // 0.
        scope.alpha = if(progress >  .85f) (1f - progress) / .15f else 1f
    }
    
}
