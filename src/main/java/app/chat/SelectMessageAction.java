/*
 * Wraps a no-argument lambda that stores message into selectedMessage only when isMine was true at
 * construction; otherwise invoking it changes nothing. It always returns Unit.
 */
package app.chat;

import androidx.compose.runtime.MutableState;
import com.valnolia.app.data.ChatMessage;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectMessageAction implements Function0<Unit> {
    public final boolean isMine;
    public final ChatMessage message;
    public final MutableState selectedMessage;

    public SelectMessageAction(boolean isMine, ChatMessage message, MutableState selectedMessage) {
        this.isMine = isMine;
        this.message = message;
        this.selectedMessage = selectedMessage;
    }

    @Override
    public final Unit invoke() {
        if (isMine) {
            selectedMessage.setValue(this.message);
        }
        return Unit.INSTANCE;
    }
}
