/*
 * Sends the opposite of the current follow state to the repository and discards any failure.
 */
package app.profile

import androidx.compose.runtime.MutableState
import com.valnolia.app.data.Repo

suspend fun followToggleJob(
    uid: String,
    following: MutableState<Boolean>,)
{
    runCatching {
        val newValue = !following.value
        Repo.follow(uid,newValue)
    }
}

/** The profile Follow button's block as its click handler launches it: the toggle above. */
class FollowToggleJob(
    private val uid: String,
    private val following: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        followToggleJob(uid, following as MutableState<Boolean>)
}
