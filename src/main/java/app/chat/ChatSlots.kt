/*
 * The chat screens' button labels: ChatStringContent holds the four ChatScreenSlots wraps (the
 * privacy dialog's Save and Cancel, the unsend dialog's Unsend and Cancel); ChatButtonContents
 * .unsendLabel is the unsend confirmation's label as UnsendButtonLambda takes it.
 */
package app.chat

import app.compose.runComposable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.ui.common.buttonSlot

/** A button's label as its compiled content: the scope, the composer and the changed flags. */
class ChatStringContent(private val text: String) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composer.runComposable { Text(text) }

    companion object {
        @JvmField val save = ChatStringContent("Save")
        @JvmField val cancel = ChatStringContent("Cancel")
        @JvmField val unsend = ChatStringContent("Unsend")
        @JvmField val cancelUnsend = ChatStringContent("Cancel")
    }
}

object ChatButtonContents {
    val unsendLabel = buttonSlot(ChatScreenSlots.unsendLabel)
}
