/*
 * Sets the player's Y flag from two inputs captured at construction, as a coroutine body with no
 * suspension point.
 */
package app.reel2;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerMuteUpdater extends s5.i_2 implements z5.e_2 {
    public final ExoPlayer player;
    public final boolean playWhenReady;
    public final boolean inBackground;

    public PlayerMuteUpdater(ExoPlayer player, boolean playWhenReady, boolean inBackground, q5.d_2 completion) {
        super(2, completion);
        this.player = player;
        this.playWhenReady = playWhenReady;
        this.inBackground = inBackground;
    }

    @Override
    public final q5.d_2 create(Object value, q5.d_2 completion) {
        return new PlayerMuteUpdater(this.player, this.playWhenReady, this.inBackground, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PlayerMuteUpdater updater = (PlayerMuteUpdater) create((I5.F_2) scope, (q5.d_2) continuation);
        m5.p_2 unit = m5.p_2.a;
        updater.invokeSuspend(unit);
        // Whatever invokeSuspend returns is discarded and m5.p_2.a is returned.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        r5.a_2 coroutineSingletons = r5.a_2.COROUTINE_SUSPENDED;
        k1.c_2.v(result);
        // True only when playWhenReady is true and inBackground is false. For example, true and
        // true gives false, so a requested start is held back while in the background.
        boolean shouldPlay = this.playWhenReady && !this.inBackground;
        ((M1.C_2) this.player).Y(shouldPlay);
        return m5.p_2.a;
    }
}
