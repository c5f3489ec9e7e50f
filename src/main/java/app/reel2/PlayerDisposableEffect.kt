/*
 * Serves as a DisposableEffect body for an ExoPlayer, and the constructor's argument order chooses
 * the behaviour. With the player first, it attaches a listener for the effect's lifetime. With the
 * tracker first, it does nothing until disposal.
 */
package app.reel2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.media3.exoplayer.ExoPlayer

class PlayerDisposableEffect private constructor(
    private val kind: Int,
    private val player: ExoPlayer,
    private val tracker: PlaybackTracker
) : (DisposableEffectScope) -> DisposableEffectResult {

    constructor(player: ExoPlayer, tracker: PlaybackTracker) : this(0, player, tracker)

    constructor(tracker: PlaybackTracker, player: ExoPlayer) : this(1, player, tracker)

    override fun invoke(effect: DisposableEffectScope): DisposableEffectResult {
        if (kind == 0) {
            val playerListener = PlayerListener(tracker, player)
            player.addListener(playerListener)
            return effect.onDispose { player.removeListener(playerListener) }
        }
        // On dispose, the tracker reports what it measured.
        return effect.onDispose { tracker.report() }
    }
}
