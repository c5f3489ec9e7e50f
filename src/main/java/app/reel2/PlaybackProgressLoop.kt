/*
 * Restarts the current clip, then polls the player until the coroutine is cancelled. Each poll
 * reports the played fraction to the sink and adds to watched time. Two one-shot callbacks fire
 * once enough playing time has built up.
 */
package app.reel2

import androidx.media3.exoplayer.ExoPlayer

class PlaybackProgressLoop(
  private val enabled: Boolean,
  private val player: ExoPlayer,
  private val progressSink: (Float) -> Unit,
  private val onShortWatch: () -> Unit,
  private val onThresholdReached: () -> Unit
) {
  suspend fun run() {
    if (!enabled) {
      return
    }
    // Seeks the current item to zero, so watched time and progress both count from the start.
    player.seekTo(player.currentMediaItemIndex, 0L)
    var watchedMs = 0L
    var shortWatchCounted = false
    var progressThresholdFired = false
    kotlinx.coroutines.delay(100L)
    // Polls every 100 ms; watched time only grows while the player is playing.
    while (true) {
      val duration = player.duration
      // Duration is not positive until the clip is known, and this guard skips the division then.
      if (duration > 0L) {
        progressSink(player.currentPosition.toFloat() / duration.toFloat())
      }
      if (player.isPlaying) {
        watchedMs += 100L
      }
      // 2000 ms is twenty polls taken while playing.
      if (!shortWatchCounted && watchedMs >= 2000L) {
        shortWatchCounted = true
        onShortWatch()
      }
      // Fires once after 5 s or 80% of the clip, whichever is shorter.
      if (!progressThresholdFired && duration > 0L && watchedMs >= minOf(5000L, (duration * 0.8).toLong())) {
        // A 3000 ms clip gives a threshold of 2400 ms, and a 60000 ms clip caps it at 5000 ms.
        progressThresholdFired = true
        onThresholdReached()
      }
      // The loop never exits by itself and stops only when cancellation hits a delay.
      kotlinx.coroutines.delay(100L)
    }
  }
}
