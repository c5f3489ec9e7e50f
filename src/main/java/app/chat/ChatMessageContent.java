/*
 * Replays a MessageBubble call for one stored message and $isMine flag, with the composer from the
 * first argument; the second argument is unused and the flags get bit 0 set.
 */
package app.chat;

import com.valnolia.app.data.ChatMessage;

public final class ChatMessageContent implements z5.e_2 {
    public final int $changed;
    public final boolean $isMine;
    public final ChatMessage $message;

    public ChatMessageContent(ChatMessage chatMessage, boolean z, int i) {
        this.$message = chatMessage;
        this.$isMine = z;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        N.p_2 $composer = (N.p_2) p1;
        ((Integer) p2).intValue();
        MessagingUi.MessageBubble(this.$message, this.$isMine, $composer, N.d_2.Z(this.$changed | 1));
        return m5.p_2.a;
    }
}
