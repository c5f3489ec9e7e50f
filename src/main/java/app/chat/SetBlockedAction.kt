/*
 * Block or unblock, as StateActionRunner's kind 2 launches it from the chat's menu: flips my block
 * of the user (Repo.setBlocked); the blocked state follows Repo.isBlockedFlow. A failure shows its
 * message.
 */
package app.chat

import android.content.Context
import androidx.compose.runtime.MutableState
import app.profile.ui.showToast
import com.valnolia.app.data.Repo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SetBlockedAction(
    private val blocked: MutableState<Boolean>,
    private val context: Context,
    private val uid: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { Repo.setBlocked(uid, !blocked.value) }
            .onFailure { showToast(context, it.message ?: "Couldn't update") }
    }
}
