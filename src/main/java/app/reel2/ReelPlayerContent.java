/*
 * Forwards captured arguments to AppComposablesKt.ReelPlayer each time it is invoked with a
 * composer. This lets the same player call be replayed with the same tag, the three flags,
 * progress, modifier and both callbacks.
 */
package app.reel2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.profile.ui.AppComposablesKt;

public final class ReelPlayerContent implements Function2<Object, Object, Object> {
    public final String tag;
    public final boolean showBadge;
    public final boolean showTitle;
    public final boolean showCount;
    public final MutableFloatState progress;
    public final Function0<Unit> onClick;
    public final Modifier modifier;
    public final Function0<Unit> onLongClick;
    public final int changed;

    public ReelPlayerContent(String tag, boolean showBadge, boolean showTitle, boolean showCount, MutableFloatState progress, Function0<Unit> onClick, Modifier modifier, Function0<Unit> onLongClick, int changed) {
        this.tag = tag;
        this.showBadge = showBadge;
        this.showTitle = showTitle;
        this.showCount = showCount;
        this.progress = progress;
        this.onClick = onClick;
        this.modifier = modifier;
        this.onLongClick = onLongClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The second invoke argument is never read. The bits come only from the stored changed
        // value with bit 0 forced on, e.g. 2 becomes 3.
        int bits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        
        Modifier modifierVal = this.modifier;
        Function0<Unit> longClickLambda = this.onLongClick;

        AppComposablesKt.ReelPlayer(this.tag, this.showBadge, this.showTitle, this.showCount, this.progress, this.onClick, modifierVal, longClickLambda, composer, bits);
        return Unit.INSTANCE;
    }
}
