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
