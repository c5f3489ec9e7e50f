/*
 * The delete-comment dialog's Delete button: it deletes the comment and closes the dialog.
 */
package app.ui.reels

import N.composed
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.reel2.CommentSheetSlots
import app.reel2.DeleteCommentJob
import com.valnolia.app.data.Comment
import com.valnolia.app.data.Reel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConfirmDeleteButton(
    private val scope: CoroutineScope,
    private val reel: Reel,
    private val comment: Comment,
    private val pendingDelete: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = composer.composed {
        TextButton({
            scope.launch(block = DeleteCommentJob(reel, comment, null))
            (pendingDelete as MutableState<Any?>).value = null
        }, content = CommentSheetSlots.deleteButton)
    }
}
