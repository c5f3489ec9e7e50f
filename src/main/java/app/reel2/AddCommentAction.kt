/*
 * Adds a comment or reply to a reel through Repo when invoked as a suspend function. A null parent
 * sends a null parent name, and any exception from the call is swallowed rather than passed to the
 * caller.
 */
package app.reel2

import com.valnolia.app.data.Comment
import com.valnolia.app.data.Reel
import com.valnolia.app.data.Repo
import com.valnolia.app.data.UserProfile
import kotlinx.coroutines.CoroutineScope

class AddCommentAction(
    private val reel: Reel,
    private val profile: UserProfile,
    private val text: String,
    private val replyToId: String?,
    private val parent: Comment?
) : suspend (CoroutineScope) -> Unit {
    /** As ChatActionLauncher's comment send (case 2) builds it, with null for the completion. */
    constructor(reel: Reel, profile: UserProfile, text: String, replyToId: String?, parent: Comment?,
                @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?) :
        this(reel, profile, text, replyToId, parent)

    override suspend fun invoke(scope: CoroutineScope) {
        // A failed upload is ignored.
        runCatching {
            Repo.addComment(reel.id, profile, text, replyToId, parent?.name)
        }
    }
}
