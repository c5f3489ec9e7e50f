/*
 * Sends the opposite of the current follow state to the repository and discards any failure.
 */
package app.profile

import androidx.compose.runtime.MutableState
import com.valnolia.app.data.Repo

suspend fun followToggleJob(
    username: String,
    following: MutableState<Boolean>,)
{
    runCatching {
        val newValue = !following.value
        Repo.follow(username,newValue)
    }
}
