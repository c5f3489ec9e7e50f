/*
 * Replays a MessageBubble call (MessagingUiKt's) for one stored message and $isMine flag, with the composer from the
 * first argument; the second argument is unused and the flags get bit 0 set.
 */
package app.chat;

import com.valnolia.app.data.ChatMessage;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatMessageContent implements Function2<Object, Object, Unit> {
    public final int $changed;
    public final boolean $isMine;
    public final ChatMessage $message;

    public ChatMessageContent(ChatMessage message, boolean isMine, int changed) {
        this.$message = message;
        this.$isMine = isMine;
        this.$changed = changed;
    }

    @Override
    public final Unit invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        MessagingUiKt.MessageBubble(this.$message, this.$isMine, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
