/*
 * Gathers playback stats for one URL. onPlayerEvent measures the time to the first rendered frame
 * from clockBase and counts stalls, and report sends the totals to PlayStats. Both do nothing
 * unless tracking is true. tracking, started, clockBase and completed are only set from outside.
 */
package app.reel2

import android.os.SystemClock
import com.valnolia.app.data.PlayStats

class PlaybackTracker(val url: String) {
    @JvmField var started = false
    @JvmField var clockBase = 0L
    @JvmField var stallCount = 0
    @JvmField var completed = false
    @JvmField var tracking = false
    @JvmField var buffering = false
    /**
     * -1 means no frame has rendered yet.
     */
    @JvmField var firstFrameMs = -1L

    fun onPlayerEvent(eventType: Int, rendering: Boolean) {
        if (!this.tracking) {
            return
        }
        if (rendering && this.firstFrameMs < 0) {
            this.firstFrameMs = SystemClock.elapsedRealtime() - this.clockBase
        }
        if (rendering) {
            this.buffering = true
        }
        // A stall counts only when event type 2 comes after a rendering event. For example,
        // rendering, 2, 2 counts one stall, because buffering is cleared after the first 2.
        if (eventType == 2 && this.buffering) {
            this.stallCount++
            this.buffering = false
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
