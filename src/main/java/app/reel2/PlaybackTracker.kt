/*
 * Gathers playback stats for one URL. onPlayerEvent measures the time to the first rendered frame
 * from clockBase and counts stalls, and report sends the totals to PlayStats. Both do nothing
 * unless tracking is true. tracking, started, clockBase and completed are only set from outside.
 */
package app.reel2

import android.os.SystemClock
import androidx.media3.common.Player
import com.valnolia.app.data.PlayStats

class PlaybackTracker(val url: String) {
    @JvmField var started = false
    @JvmField var clockBase = 0L
    @JvmField var stallCount = 0
    @JvmField var completed = false
    @JvmField var tracking = false
    @JvmField var wasPlaying = false
    /**
     * -1 means no frame has rendered yet.
     */
    @JvmField var firstFrameMs = -1L

    fun onPlayerEvent(playbackState: Int, isPlaying: Boolean) {
        if (!this.tracking) {
            return
        }
        if (isPlaying && this.firstFrameMs < 0) {
            this.firstFrameMs = SystemClock.elapsedRealtime() - this.clockBase
        }
        if (isPlaying) {
            this.wasPlaying = true
        }
        // A stall counts only when STATE_BUFFERING comes after playing. For example, playing,
        // buffering, buffering counts one stall, because wasPlaying is cleared after the first.
        if (playbackState == Player.STATE_BUFFERING && this.wasPlaying) {
            this.stallCount++
            this.wasPlaying = false
        }
    }

    fun report() {
        if (!this.tracking) {
            return
        }
        // Clearing this first makes any later report call return early, so stats are recorded at
        // most once per tracking run.
        this.tracking = false
        if (!this.started) {
            return
        }
        // If completed is true but no frame rendered, the first-frame time is sent as 0.
        if (this.firstFrameMs >= 0 || this.completed) {
            PlayStats.record(this.url, this.firstFrameMs.coerceAtLeast(0L), this.stallCount, this.completed)
        }
    }
}
