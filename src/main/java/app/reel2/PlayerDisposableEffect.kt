/*
 * Serves as a DisposableEffect body for an ExoPlayer, and the constructor's argument order chooses
 * the behaviour. With the player first, it attaches a listener for the effect's lifetime. With the
 * listener first, it does nothing until disposal.
 */
package app.reel2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.media3.exoplayer.ExoPlayer

class PlayerDisposableEffect private constructor(
    private val kind: Int,
    private val player: ExoPlayer,
    private val listener: PlaybackTracker
) : (DisposableEffectScope) -> DisposableEffectResult {

    constructor(player: ExoPlayer, listener: PlaybackTracker) : this(0, player, listener)

    constructor(listener: PlaybackTracker, player: ExoPlayer) : this(1, player, listener)

    override fun invoke(effect: DisposableEffectScope): DisposableEffectResult {
        if (kind == 0) {
            val playerListener = PlayerListener(listener, player)
            player.addListener(playerListener)
            return effect.onDispose { player.removeListener(playerListener) }
        }
        // On dispose, the tracker reports what it measured.
        return effect.onDispose { listener.report() }
    }
}
