/*
 * Deletes one comment of a reel through Repo and ignores the outcome.
 */
package app.reel2

import com.valnolia.app.data.Comment
import com.valnolia.app.data.Reel
import com.valnolia.app.data.Repo

// Failures are swallowed; the result is ignored
private suspend fun deleteComment(reel: Reel, comment: Comment) {
    runCatching {
        Repo.deleteComment(reel.id, comment.id)
    }
}
