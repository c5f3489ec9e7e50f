/*
 * The body of the delete-comment dialog: the comment's text.
 */
package app.ui.theme

import N.composed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import com.valnolia.app.data.Comment

class CommentTextContent(private val comment: Comment, @Suppress("UNUSED_PARAMETER") kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.composed { Text(comment.text) }
}
