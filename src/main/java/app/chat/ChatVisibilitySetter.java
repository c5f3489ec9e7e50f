/*
 * Wraps a no-argument lambda that stores message into messageState only when visible was true at
 * construction; otherwise invoking it changes nothing. It always returns Unit.
 */
package app.chat;

import androidx.compose.runtime.MutableState;
import com.valnolia.app.data.ChatMessage;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatVisibilitySetter implements Function0<Unit> {
    public final boolean visible;
    public final ChatMessage message;
    public final MutableState messageState;

    public ChatVisibilitySetter(boolean visible, ChatMessage message, MutableState messageState) {
        this.visible = visible;
        this.message = message;
        this.messageState = messageState;
    }

    @Override
    public final Unit invoke() {
        if (visible) {
            int i = MessagingUi.zeroIndex;
            messageState.setValue(this.message);
        }
        return Unit.INSTANCE;
    }
}
