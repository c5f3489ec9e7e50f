/*
 * Renders the body of a sheet for sending coin support to a reel's author: a header with a balance
 * chip, an optional chat-unlock hint, a top-gifter card, a row of tier tiles, the main send button
 * with a combo badge, and a scrollable supporter list. Apart from two collected flows, it holds no
 * state of its own. The tap counters, selected tier, pending send job and gifter list all arrive
 * as hoisted MutableState objects. These are handed to the click handlers, which change them, and
 * the layout then recomposes from the new values.
 */
package app.reel2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.ui.AppPalette
import com.valnolia.app.data.Reel
import com.valnolia.app.data.Repo
import com.valnolia.app.data.SHOWERS
import com.valnolia.app.data.ShowerTier
import com.valnolia.app.data.TopGifter
import com.valnolia.app.data.UserProfile
import com.valnolia.app.data.formatCount
import kotlinx.coroutines.Job
import androidx.navigation.NavHostController

/** Everything visible + interactive inside the Shower sheet: header, tiers, combo taps, supporters. */
@Composable
fun ShowerSheetContent(
    reel: Reel,
    isOwnReel: Boolean,
    topGifter: TopGifter?,
    isLeading: Boolean,
    postSendTotal: Long,
    toTakeOver: Long,
    context: Context,
    myShowerTotal: State<Long>,
    credits: Long,
    onDismiss: () -> Unit,
    navController: NavController,
    onRain: (ShowerTier, Int) -> Unit,
    profile: UserProfile,
    balance: Long,
    sendJob: MutableState<Job?>,
    taps: MutableIntState,
    selectedTier: MutableState<ShowerTier>,
    pending: MutableIntState,
    completed: MutableIntState,
    topGifters: MutableState<List<TopGifter>>,
    combo: MutableIntState,
) {
    Column(Modifier.padding(horizontal = 16.dp).navigationBarsPadding()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                "Shower ${reel.authorName}",
                Modifier.weight(1f),
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
            )
            // The chip shows balance clamped at zero, so a negative value reads as 0. Tapping
            // the chip passes the sheet's shared state to onBalanceClick.
            Text(
                "🪙 ${balance.coerceAtLeast(0L)}",
                Modifier.clip(RoundedCornerShape(16.dp))
                    .background(Color.White.copy(alpha = .08f))
                    .clickable {
                        onBalanceClick(
                            onDismiss, navController, sendJob, taps, selectedTier,
                            pending, reel, context, completed,
                        )
                    }
                    .padding(horizontal = 10.dp, vertical = 4.dp),
                color = AppPalette.Gold,
                fontWeight = FontWeight.SemiBold,
            )
        }
        Text(
            "Tap again and again for a combo · the biggest supporter is shown on this reel 👑",
            color = AppPalette.TextSecondary,
            fontSize = 12.sp,
        )
        Spacer(Modifier.height(12.dp))
        // DM hint when the author only takes messages from supporters above a minimum
        val owner by remember(reel.uid) { Repo.userFlow(reel.uid) }.collectAsState(null)
        // Until the flow emits, mySupport reads 0 and owner reads null. Both flows are remembered
        // per reel.uid, so moving to another reel builds new streams instead of keeping the
        // previous author's.
        val mySupport by remember(reel.uid) { Repo.mySupportTotalFlow(reel.uid) }.collectAsState(0L)
        // The threshold is dmShowerMin only when the owner's dmPrivacy is "supporters". A null
        // owner or any other privacy setting gives 0, and the hint below is then hidden.
        val minCr = owner?.takeIf { it.dmPrivacy == "supporters" }?.dmShowerMin ?: 0L
        if (!isOwnReel && minCr > 0L) {
            // The projected total is the taps not yet sent times the tier price, plus what was
            // already sent, plus pending. For example, 3 taps on a 10-credit tier with
            // mySupport 40 and pending 5 gives 30 + 45 = 75. With minCr 100, the hint reads
            // "unlocks at 🪙 100 total · you: 🪙 75".
            val youCr = taps.intValue * selectedTier.value.credits + (mySupport + pending.intValue)
            // When the projection reaches the minimum but the already-sent total alone does not,
            // the text adds "when this sends". In that case the unlock still depends on the
            // pending taps going through.
            Text(
                if (youCr >= minCr) "💬 Chat with ${reel.authorName} unlocked" +
                    (if (mySupport < minCr) " when this sends" else "") + "!"
                else "💬 Chat with ${reel.authorName} unlocks at 🪙 ${formatCount(minCr)}" +
                    " total · you: 🪙 ${formatCount(youCr)}",
                Modifier.padding(bottom = 8.dp),
                color = if (youCr >= minCr) AppPalette.Gold else Color.White.copy(alpha = .85f),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
            )
        }
        if (!isOwnReel) {
            // The card receives the first gifter whose uid differs from the viewer's, or null if
            // there is none. It also gets a flag that is true while taps or pending is
            // above zero.
            TopGifterCard(
                topGifter, isLeading, postSendTotal, toTakeOver,
                topGifters.value.firstOrNull { it.uid != profile.uid },
                taps.intValue > 0 || pending.intValue > 0,
            ) {
                onTopGifterCardClick(
                    isOwnReel, topGifter, isLeading, credits, onDismiss, navController, context, sendJob,
                    taps, selectedTier, pending, reel, completed, myShowerTotal, onRain,
                )
            }
        }
        Spacer(Modifier.height(12.dp))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // Each SHOWERS entry gets one equal-width tile. The selected tile is found by equality
            // with selectedTier.value and gets a gold fill and a 2 dp gold border; all other tiles
            // get a faint fill and no visible border.
            SHOWERS.forEach { tier ->
                val selected = tier == selectedTier.value
                Column(
                    Modifier.weight(1f)
                        .clip(RoundedCornerShape(14.dp))
                        .background(if (selected) AppPalette.Gold.copy(alpha = .18f) else Color.White.copy(alpha = .05f))
                        .border(
                            if (selected) 2.dp else 0.dp,
                            if (selected) AppPalette.Gold else Color.Transparent,
                            RoundedCornerShape(14.dp),
                        )
                        .clickable {
                            onTierClick(
                                tier, selectedTier, sendJob, taps, pending, reel, context,
                                completed, combo,
                            )
                        }
                        .padding(vertical = 10.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The coin grows 3 sp per position in SHOWERS: index 0 gives 18 sp and index 2
                    // gives 24 sp.
                    Text("🪙", fontSize = (SHOWERS.indexOf(tier) * 3 + 18).sp)
                    Text(
                        formatCount(tier.credits.toLong()),
                        color = AppPalette.Gold,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Text(tier.label, color = AppPalette.TextSecondary, fontSize = 10.sp, maxLines = 1)
                }
            }
        }
        Spacer(Modifier.height(14.dp))
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
            // The button is disabled on the viewer's own reel, so onShowerClick runs only for
            // other authors' reels.
            Button(
                onClick = {
                    onShowerClick(
                        isOwnReel, balance, onDismiss, navController, context, onRain, selectedTier,
                        sendJob, taps, pending, reel, completed, combo,
                    )
                },
                modifier = Modifier.fillMaxWidth().height(54.dp),
                enabled = !isOwnReel,
                colors = ButtonDefaults.buttonColors(containerColor = AppPalette.Gold, contentColor = Color.Black),
            ) {
                ShowerButtonContent(isOwnReel, balance, selectedTier)(this, currentComposer, 0)
            }
            // The Box's CenterEnd alignment places the badge over the right end of the button. It
            // appears only once combo exceeds 1.
            if (combo.intValue > 1) Text(
                "×${combo.intValue}",
                Modifier.padding(end = 12.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(AppPalette.Accent)
                    .padding(horizontal = 10.dp, vertical = 2.dp),
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.ExtraBold,
            )
        }
        // The combo cost uses the current tier's price: a 50-credit tier with combo 4
        // shows "200 credits this combo". This line appears from the first combo tap, one step
        // earlier than the ×N badge.
        if (combo.intValue > 0) Text(
            "${selectedTier.value.credits * combo.intValue} credits this combo",
            Modifier.padding(top = 6.dp),
            color = AppPalette.TextSecondary, fontSize = 12.sp,
        )
        if (topGifters.value.isNotEmpty()) {
            Spacer(Modifier.height(16.dp))
            Text("Top supporters", fontWeight = FontWeight.SemiBold)
            Text("Tap anyone to see their profile", color = AppPalette.TextSecondary, fontSize = 12.sp)
            // Bounded height; the list scrolls on its own.
            LazyColumn(Modifier.heightIn(max = 220.dp)) {
                // SupporterListBuilder adds rows to this LazyColumn scope and receives the same shared
                // state objects as the other click handlers.
                SupporterListBuilder(
                    topGifters, reel, context, onDismiss, navController as NavHostController, profile, sendJob,
                    taps, selectedTier, pending, completed,
                )(this)
            }
        }
        Spacer(Modifier.height(16.dp))
    }
}
