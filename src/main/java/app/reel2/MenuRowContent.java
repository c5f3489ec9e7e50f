/*
 * Captures the arguments for EditProfile.MenuRow (a row of the reel options sheet: its icon,
 * label, colour and click) and replays that call each time it is invoked with a composer:
 * MenuRow's restart block.
 */
package app.reel2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.profile.ui.EditProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MenuRowContent implements Function2<Object, Object, Unit> {
    public final ImageVector icon;
    public final String label;
    public final long color;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public MenuRowContent(ImageVector icon, String label, long color, Function0 onClick, int changed, int defaults) {
        this.icon = icon;
        this.label = label;
        this.color = color;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Unit invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The cast above makes a non-Integer second argument fail with ClassCastException; its
        // value is otherwise unused. The stored changed always has bit 0 set before going
        // through updateChangedFlags.
        int bits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // defaults is passed through unchanged as the last argument, after the adjusted bits.
        EditProfile.MenuRow(this.icon, this.label, this.color, this.onClick, composer, bits, this.defaults);
        return Unit.INSTANCE;
    }
}
