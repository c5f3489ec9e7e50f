/*
 * The delete-comment dialog's Cancel button: it clears the pending comment (StateSetterAction
 * 16), as dismissing the dialog does.
 */
package app.ui.feed

import app.compose.runComposable
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.reel2.CommentSheetSlots
import app.ui.StateSetterAction

class CancelDeleteButton(private val state: MutableState<*>, @Suppress("UNUSED_PARAMETER") kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        composer.runComposable { TextButton(StateSetterAction(state, 16), content = CommentSheetSlots.cancelButton) }
}
