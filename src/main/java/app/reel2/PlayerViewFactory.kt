/*
 * Embeds a media3 PlayerView in Compose, filling its parent and showing the given player without
 * playback controls.
 */
package app.reel2

import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

@Composable
internal fun ExoPlayerSurface(
    player: ExoPlayer
) {
    // The factory builds the view only once. The update block runs on recomposition, so a
    // different player instance is bound to the same view.
    AndroidView(
        factory = { context ->
            PlayerView(context).apply {
                useController = false
                // Zoom mode fills the view and crops the video edges instead of letterboxing.
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                // A black shutter covers the surface until the first frame is rendered.
                setShutterBackgroundColor(android.graphics.Color.BLACK)
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                this.player = player
            }
        },
        update = { it.player = player },
        modifier = Modifier.fillMaxSize()
    )
}
