/*
 * Forwards player events to a PlaybackTracker, always pairing a playback state with a playing flag
 * read from the player when the other one changes.
 */
package app.reel2

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

class PlayerListener(
    private val tracker: PlaybackTracker,
    private val player: ExoPlayer
) : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            tracker.onPlayerEvent(playbackState, player.isPlaying)
        }
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            tracker.onPlayerEvent(player.playbackState, isPlaying)
        }
        override fun onPlayerError(error: PlaybackException) {
            // An error marks playback completed only when the tracker has already started; an
            // error before that leaves completed unchanged.
            if (tracker.started) tracker.completed = true
        }
}
