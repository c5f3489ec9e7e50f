/*
 * Fetches a reel by id, stores it, and sets notFound to whether the result is null.
 */
package app.reel2

import androidx.compose.runtime.MutableState
import com.valnolia.app.data.Reel
import com.valnolia.app.data.Repo

object LoadReelTaskKt {
    suspend fun loadReelTask(reelId: String, reelState: MutableState<Reel?>, notFound: MutableState<Boolean>) {
        // A thrown exception becomes null, so a failed fetch and a missing reel look the same.
        val reel = runCatching { Repo.getReel(reelId) }.getOrNull()
        reelState.value = reel
        notFound.value = reelState.value == null
    }
}
