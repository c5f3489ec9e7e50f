/*
 * Loads the user's reels into state, and any failure results in an empty list.
 */
package app.profile

import androidx.compose.runtime.MutableState
import com.valnolia.app.data.Repo

suspend fun loadReelsJob(
    uid: String,
    reels: MutableState<List<Any?>>,
) {
    val res = runCatching { Repo.reelsBy(uid) }
    reels.value = res.getOrElse { emptyList() }
}
