/*
 * Sends a comment like or unlike to Repo and undoes the caller's optimistic state change when the
 * call fails.
 */
package app.reel2

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.valnolia.app.data.Comment
import com.valnolia.app.data.Reel
import com.valnolia.app.data.Repo

private suspend fun setCommentLike(
    reel: Reel,
    comment: Comment,
    liked: Boolean,
    likedByUser: SnapshotStateMap<String, Boolean>,
    likeCounts: SnapshotStateMap<String, Long>
) {
    // Roll back the optimistic like state when the request fails
    runCatching { Repo.setCommentLike(reel.id, comment.id, liked) }.onFailure {
        likedByUser[comment.id] = !liked
        // Undoing a failed like with a count of 5 gives 4. Undoing a failed unlike with no stored
        // count gives 0 + 1 = 1.
        likeCounts[comment.id] = (likeCounts[comment.id] ?: 0L) + if (liked) -1 else 1
    }
}

/** setCommentLike as the block the like toggle launches, with no continuation of its own. */
class SetCommentLikeJob(
    private val reel: Reel,
    private val comment: Comment,
    private val liked: Boolean,
    private val likedByUser: SnapshotStateMap<String, Boolean>,
    private val likeCounts: SnapshotStateMap<String, Long>,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        setCommentLike(reel, comment, liked, likedByUser, likeCounts)
}
