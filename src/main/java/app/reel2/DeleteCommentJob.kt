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

/** deleteComment as the block a click launches, with no continuation of its own. */
class DeleteCommentJob(
    private val reel: Reel,
    private val comment: Comment,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = deleteComment(reel, comment)
}
