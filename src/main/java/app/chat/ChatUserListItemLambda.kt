/*
 * Renders one lazy-list item for sending a reel, as a lambda class that Compose calls with the
 * item scope, index, composer and change flags. Two secondary constructors pack different argument
 * types into the same untyped fields and record a kind tag; invoke switches on that tag and casts
 * the fields back. The tile variant reads two snapshot lists, and the row variant reads one
 * nullable state holding the uid whose send is in progress. Both therefore recompose when those
 * change. Click handlers come from toggleUserSelection and openProfileChat, built from the same
 * fields.
 */
package app.chat

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.reel2.ReelComponents
import com.valnolia.app.data.ChatUser
import com.valnolia.app.data.Reel
import com.valnolia.app.data.UserProfile
import kotlinx.coroutines.CoroutineScope
import app.compose.runComposable

/**
 * Item content for the send lists, in two variants chosen by [kind]:
 *
 *  - Profile row ([items] is `List<UserProfile>`): a full-width row with
 *    avatar, name and `@username`. While a send to that profile is in
 *    flight a spinner is shown, otherwise a "Send" pill when a reel id is set.
 *  - User tile ([items] is `List<ChatUser>`): a narrow column with the
 *    avatar above the name. Users already sent to get a check overlay,
 *    pending ones a spinner; both are not clickable.
 */
class ChatUserListItemLambda private constructor(
    private val kind: Int,
    private val items: List<*>,
    private val sentIds: Any?,
    private val pendingIds: Any?,
    private val scope: CoroutineScope,
    private val holder: Any?,
    private val context: Context,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    /**
     * Row form, kind 0: reelId is stored in sentIds, navController in pendingIds and the sending
     * state in holder, and the else branch reads them back from those slots.
     */
    constructor(
        items: List<UserProfile>,
        reelId: String?,
        navController: NavController,
        scope: CoroutineScope,
        context: Context,
        sendingTo: MutableState<String?>,
    ) : this(ROW, items, reelId, navController, scope, sendingTo, context)

    /**
     * Tile form, kind 1: the two id lists keep their named slots and the reel is stored in holder.
     */
    constructor(
        items: List<ChatUser>,
        sentIds: SnapshotStateList<String>,
        pendingIds: SnapshotStateList<String>,
        scope: CoroutineScope,
        reel: Reel,
        context: Context,
    ) : this(TILE, items, sentIds, pendingIds, scope, reel, context)

    /**
     * Only kind 1 selects the tile, and any other value takes the row branch. Each cast assumes
     * the constructor that set the matching kind, and index must lie within items.
     */
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) =
        // The branches call composables, so they run as a composable block on the given composer.
        composer.runComposable { content(itemScope, index, composer, changed) }

    @Composable
    private fun content(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        when (kind) {
            TILE -> {
            val user = items[index] as ChatUser
            // contains is a snapshot read, so adding user.uid to sentIds recomposes this tile into
            // its sent look.
            val isAlreadySent = (sentIds as SnapshotStateList<String>).contains(user.uid)
            val isPending = (pendingIds as SnapshotStateList<String>).contains(user.uid)
            // A uid in either list makes the tile unclickable. For example, a uid found only in
            // sentIds gives isAlreadySent true and isEnabled false, a check overlay and the accent
            // "Sent" label.
            val isEnabled = !isAlreadySent && !isPending
            val reel = holder as Reel
            // 62dp-wide tile: avatar with an optional overlay, name below.
            Column(
                modifier = Modifier
                    .width(62.dp)
                    .clickable(
                        enabled = isEnabled,
                        onClick = toggleUserSelection(pendingIds, user, scope, reel, sentIds, context),
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Box {
                    // The avatar size of 54 matches the 54dp overlay below, so the dimming circle
                    // covers it exactly.
                    ReelComponents.Avatar(user.photoUrl, user.name, 54, null, composer = composer, changed = 384, defaults = 8)
                    // The overlay is declared after the avatar inside the same Box, so it is drawn
                    // on top of it.
                    if (isAlreadySent || isPending) {
                        Box(
                            modifier = Modifier
                                .size(54.dp)
                                .clip(CircleShape)
                                .background(Color.Black.copy(alpha = 0.55f)),
                            contentAlignment = Alignment.Center,
                        ) {
                            // Sent wins over pending when a uid is in both lists.
                            if (isAlreadySent) {
                                Icon(
                                    imageVector = Icons.Filled.Check,
                                    contentDescription = "Sent",
                                    tint = Color.White,
                                )
                            } else {
                                // This is reached only for a uid in pendingIds that is not in
                                // sentIds.
                                CircularProgressIndicator(
                                    modifier = Modifier.size(20.dp),
                                    color = Color.White,
                                    strokeWidth = 2.dp,
                                )
                            }
                        }
                    }
                }
                Spacer(Modifier.height(6.dp))
                val label = if (isAlreadySent) {
                    "Sent"
                } else {
                    // A blank name falls back to the username; for example, name "  " with
                    // username "ab" shows "ab".
                    user.name.ifBlank { user.username }
                }
                Text(
                    text = label,
                    color = if (isAlreadySent) ChatTheme.accent else Color.White,
                    fontSize = 12.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            }
            else -> {
            val profile = items[index] as UserProfile
            // Null means no send is in progress; otherwise the state holds the uid being sent to.
            val sendingTo = (holder as MutableState<String?>)
            // Every row is disabled while any send is pending, not only the row being sent,
            // because the check is against null.
            val enabled = sendingTo.value == null
            // reelId may be null. In that case no Send pill is drawn, but the row stays clickable.
            val reelId = sentIds as String?
            val navController = pendingIds as NavController
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        enabled = enabled,
                        onClick = openProfileChat(reelId, navController, profile, scope, sendingTo, context),
                    )
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ReelComponents.Avatar(profile.photoUrl, profile.name, 46, null, composer = composer, changed = 384, defaults = 8)
                Spacer(Modifier.width(12.dp))
                // weight(1f) gives the text column the leftover width, which pushes the spinner or
                // pill to the row's end.
                Column(modifier = Modifier.weight(1f)) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = profile.name,
                            fontWeight = FontWeight.SemiBold,
                        )
                        // The badge and its 3dp gap appear only for verified profiles and sit
                        // inline after the name.
                        if (profile.isVerified) {
                            Spacer(Modifier.width(3.dp))
                            Icon(
                                imageVector = ChatIcons.verified(),
                                contentDescription = null,
                                modifier = Modifier.size(14.dp),
                                tint = ChatScreenColors.verifiedTint,
                            )
                        }
                    }
                    Text(
                        text = "@${profile.username}",
                        color = ChatTheme.muted,
                        fontSize = 13.sp,
                    )
                }
                // Only the row whose uid matches shows the spinner. For example, sendingTo.value "u2"
                // puts a spinner on profile u2 and, with a reelId set, pills on the others, which
                // stay disabled through enabled.
                if (sendingTo.value == profile.uid) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = ChatTheme.accent,
                        strokeWidth = 2.dp,
                    )
                } else if (reelId != null) {
                    // The pill is styled Text with no click of its own, so a tap on it reaches the
                    // row's clickable.
                    Text(
                        text = "Send",
                        modifier = Modifier
                            .clip(RoundedCornerShape(16.dp))
                            .background(ChatTheme.accent)
                            .padding(horizontal = 14.dp, vertical = 6.dp),
                        color = Color.White,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
            }
        }
    }

    companion object {
        private const val ROW = 0
        private const val TILE = 1
    }
}
