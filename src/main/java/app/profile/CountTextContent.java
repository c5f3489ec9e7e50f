/*
 * Bridges a two-argument callback to AppComposablesKt.FormatCountText. It casts the first argument
 * to the Composer and passes the stored count, label and flags along with it.
 */
package app.profile;

import app.profile.ui.AppComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CountTextContent implements Function2<Object, Object, Unit> {
    public final long count;
    public final String label;
    public final int flags;

    public CountTextContent(String label, long count, int flags) {
        this.count = count;
        this.label = label;
        this.flags = flags;
    }

    @Override
    public final Unit invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The stored flags always have bit 1 set before they go through updateChangedFlags. For example,
        // flags 4 becomes 5.
        AppComposablesKt.FormatCountText(this.count, this.label, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
