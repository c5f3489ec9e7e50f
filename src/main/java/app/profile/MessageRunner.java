/*
 * Bridges a two-argument callback to AppComposablesKt.FormatCountText. It casts the first argument
 * to the Composer and passes the stored time, text and flags along with it.
 */
package app.profile;

import app.profile.ui.AppComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MessageRunner implements Function2<Object, Object, Unit> {
    public final long time;
    public final String text;
    public final int flags;

    public MessageRunner(String str, long j, int i) {
        this.time = j;
        this.text = str;
        this.flags = i;
    }

    @Override
    public final Unit invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored flags always have bit 1 set before they go through updateChangedFlags. For example,
        // flags 4 becomes 5.
        AppComposablesKt.FormatCountText(this.time, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
