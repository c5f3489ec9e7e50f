/*
 * Flips the layer horizontally when mirrored is true; otherwise scaleX keeps its value.
 */
package app.reel2

import androidx.compose.ui.graphics.GraphicsLayerScope

class MirrorLayerBlock(
  private val mirrored: Boolean
) : (GraphicsLayerScope) -> Unit {
  override fun invoke(scope: GraphicsLayerScope) {
    scope.apply {
      if (mirrored) {
        scaleX = -1f
      }
    }
  }
}
