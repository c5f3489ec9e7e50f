/*
 * Buffers playback-quality samples and uploads them in batches from a background scope. record and
 * flush share the pending list and lastSent under the object's lock. flush takes a snapshot as
 * plain maps and clears the list before it launches the upload, so samples recorded during the
 * upload start a new batch. Callers use shouldSample to decide whether a play gets recorded at
 * all.
 */
package com.valnolia.app.data

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.random.Random

/**
 * Anonymous playback-quality samples (time to start, rebuffers, failures) per network/CDN bucket,
 * collected in batches and reported through [Repo].
 */
object PlayStats {

    data class Sample(
        val net: String,
        val cdn: String,
        val startMs: Long,
        val rebuffers: Int,
        val failed: Boolean,
    )

    private val pending = mutableListOf<Sample>()
    /**
     * The send timer starts when the object is first used, so the first time-based flush is
     * measured from that moment.
     */
    private var lastSent = SystemClock.elapsedRealtime()
    /**
     * SupervisorJob keeps one failed upload from cancelling the scope for later batches.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Sends all pending samples in the background. */
    @Synchronized
    fun flush() {
        if (pending.isEmpty()) return
        val out = pending.map { mapOf("net" to it.net, "cdn" to it.cdn, "startMs" to it.startMs,
            "rebuffers" to it.rebuffers, "failed" to it.failed) }
        /**
         * The list is cleared before the upload runs, so a batch that fails to send is dropped and
         * not retried.
         */
        pending.clear(); lastSent = SystemClock.elapsedRealtime()
        scope.launch {
            // Catch Throwable, not Exception: telemetry failures must never propagate.
            runCatching { Repo.reportPlayStats(out) }
        }
    }

    /**
     * Record one play's outcome. `url` is collapsed to a CDN tag; batches are flushed when they hit
     * 20 samples, or at least 3 samples once ~5 minutes have passed since the last send.
     */
    @Synchronized
    fun record(url: String, startMs: Long, rebuffers: Int, failed: Boolean) {
        if (Repo.myUid == null) return // only signed-in users report
        pending += Sample(Cdn.network(), Cdn.cdnOf(url), startMs, rebuffers, failed)
        val now = SystemClock.elapsedRealtime()
        // Three samples six minutes after the last send trigger a flush, while two samples wait
        // however old they are.
        if (pending.size >= 20 || (pending.size >= 3 && now - lastSent > 5 * 60_000)) flush()
    }

    /** Whether this play should report at all (a fraction — telemetry is sparse by design). */
    fun shouldSample(): Boolean = Random.nextDouble() < Cdn.playStatsSample
}
