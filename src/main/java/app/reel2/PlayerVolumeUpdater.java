/*
 * Sets the player's volume to 0 when muted and to 1 otherwise, as a coroutine body with no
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

public final class PlayerVolumeUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExoPlayer player;
    public final boolean muted;

    public PlayerVolumeUpdater(ExoPlayer player, boolean muted, Continuation completion) {
        super(2, completion);
        this.player = player;
        this.muted = muted;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PlayerVolumeUpdater(this.player, this.muted, completion);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        PlayerVolumeUpdater updater = (PlayerVolumeUpdater) create((CoroutineScope) arg1, (Continuation) arg2);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        float targetVolume = this.muted ? 0.0f : 1.0f;

        ExoPlayer exoPlayer = this.player;
        float clampedVolume = androidx.media3.common.util.Util.constrainValue(targetVolume, 0.0f, 1.0f);
        // Work happens only when the player's volume differs from the new value (setVolume then
        // applies it and tells the listeners). For example, muting twice finds the volume already
        // at 0.0 on the second call, so nothing runs and no repeat event is sent.
        if (exoPlayer.getVolume() != clampedVolume) {
            exoPlayer.setVolume(clampedVolume);
        }

        return Unit.INSTANCE;
    }
}
