/*
 * Marks each comment id returned by Repo.myCommentLikes for this reel as true in the shared map.
 */
package app.reel2

import com.valnolia.app.data.Reel
import com.valnolia.app.data.Repo
import kotlinx.coroutines.CoroutineScope

internal class CommentLikesLoader(
    private val reel: Reel,
    private val likes: MutableMap<String, Boolean>
) {
    suspend fun CoroutineScope.load() {
        // A failed fetch leaves the map unchanged.
        val mine = runCatching { Repo.myCommentLikes(reel.id) }.getOrNull()
        mine?.forEach { likes[it] = true }
    }
}
