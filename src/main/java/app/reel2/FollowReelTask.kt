/*
 * Asks Repo to follow the reel's uid and ignores any exception the call throws.
 */
package app.reel2

import com.valnolia.app.data.Reel
import com.valnolia.app.data.Repo
import kotlinx.coroutines.CoroutineScope

object FollowReelTaskKt {
    suspend fun followReelTask(scope: CoroutineScope, reel: Reel) {
        runCatching { Repo.follow(reel.uid, true) }
    }
}
