/*
 * The body of the delete-comment dialog: the comment's text.
 */
package app.ui.theme

import app.compose.runComposable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import com.valnolia.app.data.Comment

class CommentTextContent(private val comment: Comment, @Suppress("UNUSED_PARAMETER") kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable { Text(comment.text) }
}
