/*
 * A comment row's actions under the names commentRow gives them: ReplyAction answers the comment
 * (WalletClickAction 4), OpenProfileAction closes the sheet and opens its author's profile, and
 * ToggleLikeAction flips my like at once, with its count, and sends it (SetCommentLikeJob undoes
 * both when that fails).
 */
package app.ui.actions

import app.reel2.SetCommentLikeJob
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.navigation.NavHostController
import com.valnolia.app.data.Comment
import com.valnolia.app.data.Reel
import com.valnolia.app.data.UserProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nav.navigateToUser

typealias ReplyAction = app.wallet.WalletClickAction

class OpenProfileAction(
    private val onDismiss: () -> Unit,
    private val nav: NavHostController,
    private val comment: Comment,
    private val profile: UserProfile?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        onDismiss()
        navigateToUser(nav, comment.uid, profile)
    }
}

class ToggleLikeAction(
    private val comment: Comment,
    private val likedMap: X.v_2,
    private val likeDeltaMap: X.v_2,
    private val scope: CoroutineScope,
    private val reel: Reel,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val wasLiked = likedMap[comment.id] as Boolean? ?: false
        likedMap[comment.id] = !wasLiked
        likeDeltaMap[comment.id] = (likeDeltaMap[comment.id] as Long? ?: 0L) + if (wasLiked) -1 else 1
        scope.launch(block = SetCommentLikeJob(reel, comment, !wasLiked, likedMap as SnapshotStateMap<String, Boolean>,
            likeDeltaMap as SnapshotStateMap<String, Long>, null))
    }
}
