/*
 * Supplies the content for one row of a lazy list, in one of two layouts picked by the constructor
 * used. The first is a comment row handed to CommentItem. The second is a ranked top-gifter row
 * with avatar, name, optional handle and credit count. Both constructors feed a private
 * constructor with generic slots that invoke casts back by kind, and the item shown comes from the
 * index the list passes in.
 */
package app.reel2

import androidx.compose.runtime.snapshots.SnapshotStateMap
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.comments.CommentItem
import app.ui.theme.Accent
import app.ui.theme.Gold
import app.ui.theme.TextMuted
import com.valnolia.app.data.Comment
import com.valnolia.app.data.Reel
import com.valnolia.app.data.TopGifter
import com.valnolia.app.data.UserProfile
import com.valnolia.app.data.formatCount
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusRequester

/**
 * Slot meaning depends on kind. For gifters, firstExtra is the context and the other three extras
 * hold the MutableIntState values. For comments, firstExtra and secondExtra hold the two lists, thirdExtra
 * the scope and fourthExtra the focus value.
 */
class ReelItemContent private constructor(
    private val kind: Int,
    private val items: List<*>,
    private val reel: Reel,
    private val firstExtra: Any,
    private val onDismiss: () -> Unit,
    private val nav: NavHostController,
    private val profile: UserProfile,
    private val state: MutableState<*>,
    private val secondExtra: Any,
    private val otherState: MutableState<*>,
    private val thirdExtra: Any,
    private val fourthExtra: Any
) {

    constructor(
        gifters: List<TopGifter>,
        reel: Reel,
        context: Context,
        onDismiss: () -> Unit,
        nav: NavHostController,
        profile: UserProfile,
        sendJob: MutableState<*>,
        taps: MutableIntState,
        selectedTier: MutableState<*>,
        pending: MutableIntState,
        completed: MutableIntState
    ) : this(1, gifters, reel, context, onDismiss, nav, profile, sendJob, taps, selectedTier, pending, completed)

    constructor(
        comments: List<Comment>,
        profile: UserProfile,
        reel: Reel,
        pendingDelete: MutableState<*>,
        onDismiss: () -> Unit,
        nav: NavHostController,
        liked: SnapshotStateMap<String, Any?>,
        likeDelta: SnapshotStateMap<String, Any?>,
        scope: CoroutineScope,
        replyingTo: MutableState<*>,
        focusRequester: FocusRequester
    ) : this(0, comments, reel, liked, onDismiss, nav, profile, pendingDelete, likeDelta, replyingTo, scope, focusRequester)

    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        if (kind == 0) {
            // An index outside items throws, so the lazy list must be sized from this same list.
            val comment = items[index] as Comment
            CommentItem(
                profile, reel, state, onDismiss, nav,
                firstExtra as SnapshotStateMap<String, Any?>, secondExtra as SnapshotStateMap<String, Any?>, thirdExtra as CoroutineScope,
                otherState, fourthExtra as FocusRequester, comment, true
            )
            return
        }
        // Gifter rows cast their slots back in the order set by the gifter constructor.
        val gifter = items[index] as TopGifter
        val context = firstExtra as Context
        // The click handler survives recomposition and is recreated only when one of these keys
        // changes.
        val onClick = remember(reel, context, onDismiss, nav, gifter, profile) {
            TopGifterClick(
                onDismiss, nav, gifter, profile, state, secondExtra as MutableIntState,
                otherState, thirdExtra as MutableIntState, reel, context, fourthExtra as MutableIntState
            )
        }
        // The whole row is clickable. The rank text is 1-based, so index 2 shows "#3" in the muted
        // color.
        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The first place gets a crown, the others their rank.
            Text(
                if (index == 0) "\ud83d\udc51" else "#${index + 1}",
                modifier = Modifier.width(32.dp),
                color = if (index == 0) Gold else TextMuted
            )
            Avatar(gifter.photoUrl, gifter.name, 32)
            Spacer(Modifier.width(8.dp))
            Column(Modifier.weight(1f)) {
                Text(gifter.name, maxLines = 1, overflow = TextOverflow.Ellipsis)
                // A blank username, including one that is only whitespace, hides the handle line.
                if (!gifter.username.isBlank()) {
                    Text("@" + gifter.username, color = Accent, fontSize = 12.sp)
                }
            }
            // The credit count goes through formatCount and is drawn in gold, the same color as
            // the first-place mark.
            Text("\ud83e\ude99 " + formatCount(gifter.credits), color = Gold)
        }
    }
}
