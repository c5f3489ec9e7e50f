/*
 * Reel overlays built in Compose: a card showing who has showered the most credits on a reel, a
 * share sheet, a round action tile, and a shower sheet that groups taps into a combo before
 * sending it. ReelShowerSheet reads the wallet balance from a live profile flow and the user's
 * recorded total from a flow. It holds credits already sent but not yet recorded as pending, and
 * from these it works out how far the user is from the lead. pickShowerTier turns that gap into a
 * tier and count for a one-tap takeover. Sends run on the file-level scope, so a send already
 * started still finishes if its sheet leaves composition.
 */
package app.reel2

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.valnolia.app.data.ChatUser
import com.valnolia.app.data.Reel
import com.valnolia.app.data.Repo
import com.valnolia.app.data.SHOWERS
import com.valnolia.app.data.ShowerTier
import com.valnolia.app.data.TopGifter
import com.valnolia.app.data.UserProfile
import com.valnolia.app.data.formatCount
import app.reel.sendShower
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.math.max
import app.theme.Accent
import app.theme.SheetBackground
import app.theme.TextMuted

// file-level so a send in flight survives the sheet leaving composition
private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

/**
 * Picks one of three layouts: no leader yet, the viewer leading, or someone else leading with a
 * progress bar and a takeover prompt; toTakeOver and sending come from the caller's combo state.
 */
@Composable
fun TopGifterCard(
    topGifter: TopGifter?,
    isTop: Boolean,
    myTotal: Long,
    toTakeOver: Long,
    runnerUp: TopGifter?,
    sending: Boolean,
    onTake: () -> Unit,
) {
    Column(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(Accent.copy(alpha = 0.08f))
            .border(
                1.dp,
                Accent.copy(alpha = 0.4f),
                RoundedCornerShape(14.dp),
            ).padding(12.dp),
    ) {
        if (topGifter == null) {
            Text("👑 No Top shower yet", color = Accent, fontWeight = FontWeight.SemiBold)
            Text("Shower any amount and your name goes on this reel.", color = TextMuted, fontSize = 12.sp)
        } else if (isTop) {
            Text(
                "👑 You're the Top shower · 🪙 ${formatCount(myTotal)}",
                color = Accent, fontWeight = FontWeight.SemiBold,
            )
            if (runnerUp != null) {
                // The lead is the viewer's total minus the runner-up's credits; for example, 900
                // against 600 reads as a lead of 300.
                val lead = myTotal - runnerUp.credits
                // Falls back to the display name when the handle is blank.
                val rivalName = runnerUp.username.ifBlank { runnerUp.name }
                Text(
                    "You lead @$rivalName by 🪙 ${formatCount(lead)}. " +
                        "Shower more to stay safe!",
                    color = TextMuted, fontSize = 12.sp,
                )
            } else {
                Text("Nobody is close yet.", color = TextMuted, fontSize = 12.sp)
            }
        } else {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Avatar(topGifter.photoUrl, topGifter.name, 28)
                Spacer(Modifier.width(8.dp))
                Column(Modifier.weight(1f)) {
                    val handle = topGifter.username.ifBlank { topGifter.name }
                    Text(
                        "👑 @$handle",
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Text(
                        "Top shower · 🪙 ${formatCount(topGifter.credits)}",
                        color = Accent, fontSize = 12.sp,
                    )
                }
                Text("You: 🪙 ${formatCount(myTotal)}", color = Color.White, fontSize = 12.sp)
            }
            Spacer(Modifier.height(8.dp))
            // Progress is the viewer's share of the leader's credits, clamped to 0..1, so 250 of
            // 1,000 fills a quarter of the bar. It is passed as a lambda remembered on both
            // inputs.
            val progress = remember(myTotal, topGifter) {
                { (myTotal.toFloat() / topGifter.credits).coerceIn(0f, 1f) }
            }
            LinearProgressIndicator(
                progress = progress,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(6.dp)
                    .clip(RoundedCornerShape(3.dp)),
                color = Accent,
                trackColor = Color.White.copy(alpha = 0.1f),
            )
            Spacer(Modifier.height(8.dp))
            // A zero gap while a combo is still pending means the combo already covers the lead,
            // so the card shows the win message instead of a button.
            if (toTakeOver == 0L && sending) {
                Text(
                    "👑 The crown is yours when this combo sends!",
                    color = Accent, fontSize = 13.sp, fontWeight = FontWeight.SemiBold,
                )
            } else {
                // The gap is raised to at least 1 because pickShowerTier finds no count for a gap
                // of 0 and would return null.
                val tier = pickShowerTier(toTakeOver.coerceAtLeast(1L))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        "Shower 🪙 ${formatCount(toTakeOver)} more to take the crown",
                        Modifier.weight(1f),
                        fontSize = 13.sp,
                    )
                    // The button is hidden while a combo is pending. Its price is count × tier
                    // credits, which can be more than the gap because the count is rounded up.
                    if (tier != null && !sending) {
                        Text(
                            "Take it · ${formatCount(tier.second.toLong() * tier.first.credits)}",
                            Modifier
                                .clip(RoundedCornerShape(10.dp))
                                .background(Accent)
                                .clickable(onClick = onTake)
                                .padding(horizontal = 10.dp, vertical = 6.dp),
                            color = Color.Black,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                }
            }
        }
    }
}

/**
 * User and share-target state live here, and the layout is handed to ShareSheetContent.
 * sheetScope is cancelled when the sheet leaves composition, unlike the file-level scope.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReelActionsSheet(reel: Reel, user: UserProfile, nav: NavController, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val sheetScope = rememberCoroutineScope()

    // The flow is remembered so recomposition does not subscribe again. The list starts empty
    // until the first emission.
    val chatsFlow = remember { Repo.chatsFlow() }
    val chats by chatsFlow.collectAsState(initial = emptyList())
    val suggested = remember { mutableStateOf(emptyList<ChatUser>()) }
    // Both lists are snapshot state kept for the sheet's lifetime, so marking a chat as sending or
    // sent recomposes its row.
    val sentChatIds = remember { mutableStateListOf<String>() }
    val sendingChatIds = remember { mutableStateListOf<String>() }

    // Fills suggested from each new chats list (SuggestedUsersLoader tops it up with followed
    // users), so suggestions follow the chat list as it changes.
    LaunchedEffect(chats) {
        SuggestedUsersLoader(mutableStateOf(chats), suggested).load()
    }

    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = SheetBackground) {
        ShareSheetContent(nav, suggested, sheetScope, sentChatIds, sendingChatIds, context, reel, onDismiss)
    }
}

/**
 * A round 54dp tile with a caption below. The label also serves as the icon's content description.
 */
@Composable
fun ShareOption(
    label: String,
    circleColor: Color,
    icon: ImageVector? = null,
    letter: String? = null,
    onClick: () -> Unit,
) {
    Column(
        Modifier.clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            Modifier
                .size(54.dp)
                .clip(CircleShape)
                .background(circleColor),
            contentAlignment = Alignment.Center,
        ) {
            // Without an icon, the letter is drawn, or nothing if it is null.
            if (icon != null) {
                Icon(icon, contentDescription = label, tint = Color.White)
            } else {
                Text(
                    letter ?: "",
                    color = Color.White,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.ExtraBold,
                )
            }
        }
        Spacer(Modifier.height(6.dp))
        Text(label, fontSize = 12.sp)
    }
}

/**
 * Taps build up a combo of quantity × tier. The combo is sent on close or after its cooldown, and
 * the totals shown include credits in flight.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReelShowerSheet(
    reel: Reel,
    user: UserProfile,
    nav: NavController,
    onDismiss: () -> Unit,
    onRain: (ShowerTier, Int) -> Unit,
) {
    val context = LocalContext.current

    // live profile doc so the wallet balance stays current
    val liveFlow = remember(user.uid) { Repo.userFlow(user.uid) }
    val live = liveFlow.collectAsState(initial = user).value
    // If the live flow emits null, the balance falls back to the profile that was passed in.
    val credits = live?.walletCredits ?: user.walletCredits
    // Defaults to the third entry of SHOWERS.
    val tierState = remember { mutableStateOf(SHOWERS[2]) }
    var tier by tierState
    val combo = remember { mutableIntStateOf(0) }
    val quantityState = remember { mutableIntStateOf(0) }
    var quantity by quantityState
    val pendingState = remember { mutableIntStateOf(0) }
    var pendingCredits by pendingState  // sent, not yet counted in the recorded total
    val showerState = remember { mutableStateOf<Job?>(null) }
    var shower by showerState
    val topGifters = remember { mutableStateOf(emptyList<TopGifter>()) }
    // Bumped after each send finishes, which re-runs the top-gifters query below.
    val refreshState = remember { mutableIntStateOf(0) }
    var refreshKey by refreshState

    LaunchedEffect(reel.id, refreshKey) {
        LoadTopGiftersAction(reel, topGifters)(this)
    }

    val isOwn = reel.uid == user.uid
    // The balance still spendable. For example, 1,000 credits with 200 pending and a combo of 3 ×
    // 50 leaves 650.
    val remaining = credits - pendingCredits - tier.credits * quantity

    val allTimeShowerState = remember(reel.id) { Repo.myShowerTotalFlow(reel.id) }.collectAsState(initial = 0L)
    val allTimeShowerTotal by allTimeShowerState

    val leadingGifter = reel.topGifter
    val isLeading = leadingGifter != null && leadingGifter.uid == user.uid
    // recorded total plus credits in flight
    val myShowerTotal = allTimeShowerTotal + pendingCredits
    // what the total will read once the current combo is sent
    val postSendTotal = myShowerTotal + quantity.toLong() * tier.credits

    // credits still needed to pass the leading gifter; 0 when there is none or the user leads
    // One credit past the leader is needed to overtake. For example, a leader at 500 and a
    // post-send total of 320 leaves 181; at 501 or more it is 0.
    val remainingToConvert = if (leadingGifter != null && !isLeading) {
        val threshold = leadingGifter.credits + 1L
        max(threshold - postSendTotal, 0L)
    } else 0L

    // Sends the current combo. It does nothing when the count is zero, but it always cancels any
    // stored shower job first.
    fun sendShower() {
        shower?.cancel()
        shower = null
        // Quantity and tier are copied before quantity is reset, so the coroutine sends what was
        // tapped even if the user changes the tier or taps again right away.
        val count = quantity
        val sentTier = tier
        if (count <= 0) return
        quantity = 0
        val cost = sentTier.credits * count
        // Adding the cost to pending before the launch makes the balance and totals change at once
        // rather than after the network call.
        pendingCredits += cost
        // Runs on the file-level scope, so closing the sheet does not cancel the send. A failure
        // only shows a toast with the exception message.
        scope.launch {
            runCatching { Repo.sendShower(reel.id, sentTier.id, count) }
                .onFailure { e -> Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show() }
            // Runs after success or failure alike. It removes the in-flight credits, since
            // allTimeShowerTotal now covers them or they were never spent, and then refreshes the
            // leaderboard.
            pendingCredits -= cost
            refreshKey++
        }
    }

    // a pending combo is sent before the sheet closes
    val flushAndDismiss = remember(reel, context, onDismiss) {
        {
            sendShower(showerState, quantityState, tierState, pendingState, reel, context, refreshState)
            onDismiss()
        }
    }

    // Swiping or tapping the scrim goes through flushAndDismiss, so a pending combo is not lost.
    ModalBottomSheet(
        onDismissRequest = flushAndDismiss,
        containerColor = SheetBackground,
        scrimColor = Color.Black.copy(alpha = 0.15f),
    ) {
        // The body takes the sheet's states themselves: the tap count (quantity), tier, pending
        // credits, the sends completed (refreshKey), the gifters and the combo count it shows.
        ShowerSheetContent(
            reel, isOwn,
            leadingGifter, isLeading,
            postSendTotal, remainingToConvert,
            context, allTimeShowerState,
            credits, onDismiss, nav,
            onRain, user,
            remaining,
            showerState, quantityState, tierState, pendingState, refreshState, topGifters, combo,
        )
    }
}

/**
 * Returns the cheapest tier that can cover the remaining credits in 1 to 99 units, choosing the
 * smallest tier credits first and then the smallest count. For example, a gap of 250 with a
 * 10-credit tier gives 25 units. A tier needing more than 99 units is skipped, and a gap of 0 or
 * less gives null.
 */
fun pickShowerTier(remaining: Long): Pair<ShowerTier, Int>? {
    return SHOWERS.mapNotNull { tier ->
        // smallest count of this tier that covers `remaining`
        val minQty = ((tier.credits + remaining - 1L) / tier.credits).toInt()
        if (minQty in 1..99) tier to minQty else null
    }.minWithOrNull(
        compareBy<Pair<ShowerTier, Int>>({ it.first.credits }, { it.second }),
    )
}
