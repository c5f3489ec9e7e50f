/*
 * Replays a PrivacyDialog call with the stored text, timestamp and action, taking the composer
 * from the first argument and passing the stored flags with bit 0 set through updateChangedFlags.
 */
package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ChatTextContent implements Function2<Object, Object, Unit> {
    public final int $changed;
    public final Function0 $onAction;
    public final long $timestamp;
    public final String $title;

    public ChatTextContent(String text, long timestamp, Function0 onAction, int changed) {
        this.$title = text;
        this.$timestamp = timestamp;
        this.$onAction = onAction;
        this.$changed = changed;
    }

    @Override
    public final Unit invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        MessagingUi.PrivacyDialog(this.$title, this.$timestamp, this.$onAction, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
