/*
 * Either starts a new playback measurement on a PlaybackTracker (its page became active) or
 * reports the current one (it no longer is). It runs as a coroutine body that completes in one
 * step.
 */
package app.reel2;

import android.os.SystemClock;

import androidx.media3.exoplayer.ExoPlayer;

import com.valnolia.app.data.PlayStats;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class PlayStatsSampler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean active;
    public final PlaybackTracker stats;
    public final ExoPlayer player;

    public PlayStatsSampler(boolean active, PlaybackTracker stats, ExoPlayer player, Continuation completion) {
        super(2, completion);
        this.active = active;
        this.stats = stats;
        this.player = player;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PlayStatsSampler(this.active, this.stats, this.player, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PlayStatsSampler sampler = (PlayStatsSampler) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        sampler.invokeSuspend(unit);
        // The result of invokeSuspend is discarded and Unit is returned directly.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        
        ExoPlayer playerState = this.player;
        PlaybackTracker statsTracker = this.stats;
        
        // Starting a measurement overwrites every tracked field, so an earlier measurement that
        // was not reported is lost. started comes from PlayStats.INSTANCE.shouldSample() and the
        // clock base from SystemClock.elapsedRealtime().
        if (this.active) {
            boolean isPlaying = playerState.isPlaying();
            statsTracker.getClass();
            statsTracker.started = PlayStats.INSTANCE.shouldSample();
            statsTracker.tracking = true;
            statsTracker.completed = false;
            statsTracker.stallCount = 0;
            statsTracker.wasPlaying = false;
            statsTracker.clockBase = SystemClock.elapsedRealtime();
            // This is 0 when the player was already playing at start and -1 otherwise.
            statsTracker.firstFrameMs = isPlaying ? 0L : -1L;
        } else {
            // With active false nothing is reset here; report() works on whatever state the last
            // start left.
            statsTracker.report();
        }
        return Unit.INSTANCE;
    }
}
