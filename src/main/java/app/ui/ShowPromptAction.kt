/*
 * ShowPromptAction, the ad-space panel's "Get verified" click, opens the verify prompt it is given;
 * CommentButtonContents.deleteLabel is the delete-comment confirmation's label (the comments
 * sheet's Delete).
 */
package app.ui

import androidx.compose.runtime.MutableState
import app.reel2.CommentSheetSlots

class ShowPromptAction(private val state: MutableState<Boolean>, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}

internal object CommentButtonContents {
    val deleteLabel = CommentSheetSlots.deleteButton
}
