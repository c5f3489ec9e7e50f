/*
 * Saves the like flag for the reel id through Repo, and runCatching swallows any failure.
 */
package app.reel2

import com.valnolia.app.data.Reel
import com.valnolia.app.data.Repo
import kotlinx.coroutines.CoroutineScope

object SetLikeTaskKt {
    suspend fun setLikeTask(scope: CoroutineScope, reel: Reel, liked: Boolean) {
        runCatching { Repo.setLike(reel.id, liked) }
    }
}

/** The like toggle's block as the click handler launches it, with no continuation of its own. */
class SetLikeTask(
    private val reel: Reel,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    private val liked: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SetLikeTaskKt.setLikeTask(scope, reel, liked)
}
