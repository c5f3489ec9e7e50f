/*
 * Sets the player's playWhenReady from two inputs captured at construction, as a coroutine body with no
 * suspension point.
 */
package app.reel2;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class PlayWhenReadyUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExoPlayer player;
    public final boolean playWhenReady;
    public final boolean controlsVisible;

    public PlayWhenReadyUpdater(ExoPlayer player, boolean playWhenReady, boolean controlsVisible, Continuation completion) {
        super(2, completion);
        this.player = player;
        this.playWhenReady = playWhenReady;
        this.controlsVisible = controlsVisible;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PlayWhenReadyUpdater(this.player, this.playWhenReady, this.controlsVisible, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PlayWhenReadyUpdater updater = (PlayWhenReadyUpdater) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        // Whatever invokeSuspend returns is discarded and Unit is returned.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // True only when playWhenReady is true and controlsVisible is false. For example, true and
        // true gives false, so a requested start is held back while the controls show.
        boolean shouldPlay = this.playWhenReady && !this.controlsVisible;
        this.player.setPlayWhenReady(shouldPlay);
        return Unit.INSTANCE;
    }
}
