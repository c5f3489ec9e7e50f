/*
 * Sets the player's volume to 0 when muted and to 1 otherwise, as a coroutine body with no
 * suspension point.
 */
package app.reel2;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerVolumeUpdater extends s5.i_2 implements z5.e_2 {
    public final ExoPlayer player;
    public final boolean muted;

    public PlayerVolumeUpdater(ExoPlayer player, boolean muted, q5.d_2 completion) {
        super(2, completion);
        this.player = player;
        this.muted = muted;
    }

    @Override
    public final q5.d_2 create(Object value, q5.d_2 completion) {
        return new PlayerVolumeUpdater(this.player, this.muted, completion);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        PlayerVolumeUpdater updater = (PlayerVolumeUpdater) create((I5.F_2) arg1, (q5.d_2) arg2);
        m5.p_2 unit = m5.p_2.a;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        r5.a_2 state = r5.a_2.COROUTINE_SUSPENDED;
        k1.c_2.v(result);

        float targetVolume = this.muted ? 0.0f : 1.0f;

        M1.C_2 exoPlayer = (M1.C_2) this.player;
        // g0() runs before any player field is read.
        exoPlayer.g0();
        float clampedVolume = F1.I.g(targetVolume, 0.0f, 1.0f);
        // Work happens only when the stored Y differs from the new value. For example, muting
        // twice finds Y already at 0.0 on the second call, so nothing runs and no repeat event is
        // sent.
        if (exoPlayer.Y != clampedVolume) {
            exoPlayer.Y = clampedVolume;
            // The value passed on is B.e scaled by the new volume.
            exoPlayer.V(exoPlayer.B.e * clampedVolume, 1, 2);
            M1.u_2 listener = new M1.u_2(clampedVolume);
            // Event 22 is sent through l with the new volume.
            exoPlayer.l.e(22, listener);
        }

        return m5.p_2.a;
    }
}
