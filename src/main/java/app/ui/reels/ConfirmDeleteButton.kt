/*
 * The delete-comment dialog's Delete button as commentsSheet's dialog slot: CommentActionButtonLambda,
 * which deletes the comment and closes the dialog, called on the slot's composer (a composable
 * function type has no erased invoke a slot could call).
 */
package app.ui.reels

import app.compose.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.chat.CommentActionButtonLambda
import com.valnolia.app.data.Comment
import com.valnolia.app.data.Reel
import kotlinx.coroutines.CoroutineScope

class ConfirmDeleteButton(
    private val scope: CoroutineScope,
    private val reel: Reel,
    private val comment: Comment,
    private val pendingDelete: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) =
        composer.runComposable { CommentActionButtonLambda(scope, reel, comment, pendingDelete as MutableState<Comment?>)() }
}
