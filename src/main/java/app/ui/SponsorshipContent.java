/*
 * Defers one of two item render calls that share the same shape: a payload, a boolean flag, a
 * callback, the composer and updateChangedFlags of changed with its low bit set.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.screens.ScreenParts;
import com.valnolia.app.data.Sponsorship;

public final class SponsorshipContent implements Function2 {
    public final int variant;
    public final boolean flag;
    public final Object payload;
    public final Function callback;

    public SponsorshipContent(Object payload, boolean flag, Function callback, int changed, int variant) {
        this.variant = variant;
        this.payload = payload;
        this.flag = flag;
        this.callback = callback;
        this.changed = changed;
    }

    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int updateChangedFlags;
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Variant 0 needs a String payload and a callback that is also a Function0. Every
                // other variant needs a Sponsorship payload and a Function1 callback, or the casts
                // fail.
                SponsorScreensKt.FilterChip((String) this.payload, this.flag, (Function0) this.callback, composer, updateChangedFlags);
                break;
            default:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ScreenParts.sponsorshipItem((Sponsorship) this.payload, this.flag, (Function1) this.callback, composer, updateChangedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
