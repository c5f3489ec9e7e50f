/*
 * Wraps a no-argument lambda that stores message into messageState only when visible was true at
 * construction; otherwise invoking it changes nothing. It always returns m5.p_2.a.
 */
package app.chat;

import N.a0_2;
import com.valnolia.app.data.ChatMessage;

public final class ChatVisibilitySetter implements z5.a_2 {
    public final boolean visible;
    public final ChatMessage message;
    public final a0_2 messageState;

    public ChatVisibilitySetter(boolean visible, ChatMessage message, a0_2 messageState) {
        this.visible = visible;
        this.message = message;
        this.messageState = messageState;
    }

    @Override
    public final Object invoke() {
        if (visible) {
            int i = MessagingUi.zeroIndex;
            messageState.setValue(this.message);
        }
        return m5.p_2.a;
    }
}
