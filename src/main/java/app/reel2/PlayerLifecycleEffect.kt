/*
 * Keeps a PlayerLifecycleObserver registered on a lifecycle for as long as this composable stays
 * in composition.
 */
package app.reel2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.media3.exoplayer.ExoPlayer

@Composable
fun PlayerLifecycleEffect(
    lifecycle: Lifecycle,
    player: ExoPlayer,
    playWhenReady: Boolean,
    resumeOnStart: Boolean
) {
    // A change to any key disposes the old observer before a new one is added, so only one
    // observer is ever attached.
    DisposableEffect(lifecycle, player, playWhenReady, resumeOnStart) {
        val observer = PlayerLifecycleObserver(player, playWhenReady, resumeOnStart)
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
}
