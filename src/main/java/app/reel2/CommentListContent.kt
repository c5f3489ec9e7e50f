/*
 * Builds the comment list as a function applied to a LazyListScope. It adds a placeholder when
 * there are no comments, and otherwise one keyed row per comment. Each comment with replies is
 * followed either by all its reply rows and a hide row, or by a single load-more row. A true flag
 * for that comment's id in expanded selects the first layout. All rows share the same state
 * holders, scope and navigator.
 */
package app.reel2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.navigation.NavController
import com.valnolia.app.data.Comment
import com.valnolia.app.data.Reel
import com.valnolia.app.data.UserProfile
import kotlinx.coroutines.CoroutineScope

internal class CommentListContent(
    private val comments: List<Comment>,
    private val repliesByComment: LinkedHashMap<String, List<Comment>>,
    private val expanded: MutableMap<String, Boolean>,
    private val userProfile: UserProfile,
    private val reel: Reel,
    private val pendingDelete: MutableState<Comment?>,
    private val onDismiss: () -> Unit,
    private val navigator: NavController,
    private val liked: MutableMap<String, Boolean>,
    private val likeDelta: MutableMap<String, Long>,
    private val uiScope: CoroutineScope,
    private val replyState: MutableState<Comment?>,
    private val focusRequester: FocusRequester
) : (LazyListScope) -> Unit {
    override fun invoke(rawLazyListScope: LazyListScope) {
        rawLazyListScope.run {
            if (comments.isEmpty()) {
                // With no comments the loop adds nothing, so this unkeyed placeholder is the only
                // item.
                item(content = CommentSheetSlots.emptyCommentsItem)
            }
            for (item in comments) {
                // Keys must be unique across the whole list, including reply ids and the suffixed
                // toggle keys, or Compose rejects them.
                item(item.id) {
                    CommentRow(
                        item,
                        userProfile,
                        reel,
                        pendingDelete,
                        onDismiss,
                        navigator,
                        liked,
                        likeDelta,
                        uiScope,
                        replyState,
                        focusRequester
                    )
                }
                // A comment absent from the map counts as having no replies and gets no toggle
                // row.
                val replies = repliesByComment[item.id] ?: emptyList<Comment>()
                if (!replies.isEmpty()) {
                    // Expanded: list the replies, then a row to hide them again
                    if (expanded[item.id] == true) {
                        val size = replies.size
                        // For three replies this adds three rows keyed by their own ids, then the
                        // hide row.
                        items(
                            count = size,
                            key = { index -> replies[index].id }
                        ) { rawIndex ->
                            ReplyRow(
                                comment = replies[rawIndex],
                                user = userProfile,
                                reel = reel,
                                liked = liked,
                                likeDelta = likeDelta,
                                uiScope = uiScope,
                                pendingDelete = pendingDelete,
                                replyState = replyState,
                                onDismiss = onDismiss,
                                focusRequester = focusRequester,
                                nav = navigator
                            )
                        }
                        // The suffix keeps this key apart from the comment's own id key.
                        item("${item.id}_hide") {
                            HideRepliesContent(
                                item,
                                expanded
                            )
                        }
                    } else {
                        // Collapsed: only this row appears, and it receives the full reply list.
                        item("${item.id}_more") {
                            LoadMoreRepliesContent(
                                replies,
                                item,
                                expanded
                            )
                        }
                    }
                }
            }
        }
    }
}
