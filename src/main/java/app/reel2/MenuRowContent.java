/*
 * Captures the arguments for EditProfile.MenuRow (a row of the reel
 * options sheet: its icon, label, colour and click, held here as player, reelId, positionMs and
 * onEnded) and replays that call each time it is invoked with a composer: MenuRow's restart block.
 */
package app.reel2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.profile.ui.EditProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlayerStatsEffect implements Function2<Object, Object, Unit> {
    public final ImageVector player;
    public final String reelId;
    public final long positionMs;
    public final Function0 onEnded;
    public final int changedBits;
    public final int defaultBits;

    public PlayerStatsEffect(ImageVector player, String reelId, long positionMs, Function0 onEnded, int changedBits, int defaultBits) {
        this.player = player;
        this.reelId = reelId;
        this.positionMs = positionMs;
        this.onEnded = onEnded;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Unit invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The cast above makes a non-Integer second argument fail with ClassCastException; its
        // value is otherwise unused. The stored changedBits always has bit 0 set before going
        // through updateChangedFlags.
        int bits = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        ImageVector playerLocal = this.player;
        Function0 onEndedLocal = this.onEnded;
        int mask = this.defaultBits;
        // defaultBits is passed through unchanged as the last argument, after the adjusted bits.
        EditProfile.MenuRow(playerLocal, this.reelId, this.positionMs, onEndedLocal, composer, bits, mask);
        return Unit.INSTANCE;
    }
}
