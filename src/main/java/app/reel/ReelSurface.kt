/*
 * ReelSurface, as the list pieces name it: Background, the reel pages' black surface over the
 * modifier's bounds.
 */
package app.reel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object ReelSurface {
    @JvmStatic @Composable
    fun Background(modifier: Modifier) = Box(modifier.background(Color.Black))
}
