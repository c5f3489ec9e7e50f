/*
 * Replays a PrivacyDialog call with the stored privacy, minimum and onDismiss, taking the composer
 * from the first argument and passing the stored flags with bit 0 set through updateChangedFlags.
 */
package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class PrivacyDialogContent implements Function2<Object, Object, Unit> {
    public final int $changed;
    public final Function0 $onDismiss;
    public final long $minimum;
    public final String $privacy;

    public PrivacyDialogContent(String privacy, long minimum, Function0 onDismiss, int changed) {
        this.$privacy = privacy;
        this.$minimum = minimum;
        this.$onDismiss = onDismiss;
        this.$changed = changed;
    }

    @Override
    public final Unit invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        MessagingUi.PrivacyDialog(this.$privacy, this.$minimum, this.$onDismiss, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
