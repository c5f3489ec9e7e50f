/*
 * The delete-comment dialog's pieces under the names commentsSheet and commentRow give them:
 * CommentStateAction asks to delete a comment (DeferredAction 2 puts it in the pending state),
 * StateAction clears the pending state (StateSetterAction 16) and StateContent is the dialog's
 * Cancel button, which does the same.
 */
package app.ui.feed

import N.composed
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.reel2.CommentSheetSlots

internal typealias CommentStateAction = app.ui.DeferredAction

typealias StateAction = app.ui.StateSetterAction

class StateContent(private val state: MutableState<*>, @Suppress("UNUSED_PARAMETER") kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        composer.composed { TextButton(StateAction(state, 16), content = CommentSheetSlots.cancelButton) }
}
