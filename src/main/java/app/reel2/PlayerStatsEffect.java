/*
 * Captures the arguments for EditProfileKt.StatsEffect and replays that call each time it is
 * invoked with a composer. The player, reel id, position and ended callback stay the same on every
 * replay.
 */
package app.reel2;

import app.profile.ui.EditProfileKt;

public final class PlayerStatsEffect implements z5.e_2 {
    public final m0.e_2 player;
    public final String reelId;
    public final long positionMs;
    public final z5.a_2 onEnded;
    public final int changedBits;
    public final int defaultBits;

    public PlayerStatsEffect(m0.e_2 player, String reelId, long positionMs, z5.a_2 onEnded, int changedBits, int defaultBits) {
        this.player = player;
        this.reelId = reelId;
        this.positionMs = positionMs;
        this.onEnded = onEnded;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        N.p_2 composer = (N.p_2) composerArg;
        ((Integer) changedArg).getClass();
        // The cast above makes a non-Integer second argument fail with ClassCastException; its
        // value is otherwise unused. The stored changedBits always has bit 0 set before going
        // through N.d_2.Z.
        int bits = N.d_2.Z(this.changedBits | 1);
        m0.e_2 playerLocal = this.player;
        z5.a_2 onEndedLocal = this.onEnded;
        int mask = this.defaultBits;
        // defaultBits is passed through unchanged as the last argument, after the adjusted bits.
        EditProfileKt.StatsEffect(playerLocal, this.reelId, this.positionMs, onEndedLocal, composer, bits, mask);
        return m5.p_2.a;
    }
}
