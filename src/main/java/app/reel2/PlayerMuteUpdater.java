/*
 * Sets the player's playWhenReady from two inputs captured at construction, as a coroutine body with no
 * suspension point.
 */
package app.reel2;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PlayerMuteUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExoPlayer player;
    public final boolean playWhenReady;
    public final boolean inBackground;

    public PlayerMuteUpdater(ExoPlayer player, boolean playWhenReady, boolean inBackground, Continuation completion) {
        super(2, completion);
        this.player = player;
        this.playWhenReady = playWhenReady;
        this.inBackground = inBackground;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PlayerMuteUpdater(this.player, this.playWhenReady, this.inBackground, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PlayerMuteUpdater updater = (PlayerMuteUpdater) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        // Whatever invokeSuspend returns is discarded and Unit is returned.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        k1.c_2.v(result);
        // True only when playWhenReady is true and inBackground is false. For example, true and
        // true gives false, so a requested start is held back while in the background.
        boolean shouldPlay = this.playWhenReady && !this.inBackground;
        this.player.setPlayWhenReady(shouldPlay);
        return Unit.INSTANCE;
    }
}
