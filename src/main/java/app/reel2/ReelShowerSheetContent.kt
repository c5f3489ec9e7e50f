/*
 * Body of ReelShowerSheet: the author's name and the credits left, the top-gifter card (its
 * takeover button picks the tier and count pickShowerTier gives), one tile per shower tier and the
 * send button. A tap on a tier adds one to the combo; switching tier first sends the combo of the
 * old tier. A tap the credits left cannot cover opens the wallet instead. Own reels take no shower.
 * Below, the top supporters (supporterItems); the sheet's states go to their rows, which send the
 * combo before opening a supporter's profile.
 */
package app.reel2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.valnolia.app.data.Reel
import com.valnolia.app.data.SHOWERS
import com.valnolia.app.data.ShowerTier
import com.valnolia.app.data.TopGifter
import com.valnolia.app.data.UserProfile
import com.valnolia.app.data.formatCount
import theme.Accent
import theme.TextMuted

@Composable
fun ReelShowerSheetContent(
    reel: Reel, isOwn: Boolean, leadingGifter: TopGifter?, isLeading: Boolean, postSendTotal: Long,
    remainingToConvert: Long, context: Context, allTimeShowerTotal: Long, credits: Long, onDismiss: () -> Unit,
    nav: NavController, onRain: (ShowerTier, Int) -> Unit, user: UserProfile, remaining: Long, onSend: () -> Unit,
    quantity: Int, setQuantity: (Int) -> Unit, tier: ShowerTier, setTier: (ShowerTier) -> Unit, pendingCredits: Int,
    refreshKey: Int, topGifters: List<TopGifter>, pendingTapAmount: Int, setPendingTapAmount: (Int) -> Unit,
    sendJob: MutableState<*>, quantityState: MutableIntState, tierState: MutableState<*>, pendingState: MutableIntState,
    refreshState: MutableIntState,
) {
    // One more tap of t (a fresh combo when t is another tier), or the wallet when credits fall short.
    fun tap(t: ShowerTier, count: Int) {
        if (remaining < t.credits.toLong() * count) { onDismiss(); nav.navigate("wallet"); return }
        if (t != tier) { onSend(); setTier(t) }
        setQuantity((if (t == tier) quantity else 0) + count)
        onRain(t, count)
    }
    Column(Modifier.padding(16.dp).navigationBarsPadding()) {
        Text("Shower ${reel.authorName}", fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
        Text("🪙 ${formatCount(remaining)} left", color = TextMuted, fontSize = 12.sp)
        Spacer(Modifier.height(12.dp))
        TopGifterCard(leadingGifter, isLeading, postSendTotal, remainingToConvert,
            topGifters.firstOrNull { it.uid != leadingGifter?.uid }, quantity > 0) {
            pickShowerTier(remainingToConvert.coerceAtLeast(1L))?.let { (t, n) -> tap(t, n) }
        }
        Spacer(Modifier.height(12.dp))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            for (t in SHOWERS) {
                SheetActionRow(t.label, if (t == tier) Accent else Color(0xFF3A3A48), placeholder = "${t.credits}") {
                    if (!isOwn) tap(t, 1)
                }
            }
        }
        Spacer(Modifier.height(12.dp))
        Button(onClick = onSend, enabled = quantity > 0, modifier = Modifier.fillMaxWidth()) {
            Text(if (isOwn) "You can't shower your own reel" else "Shower $quantity × ${tier.label}")
        }
        if (topGifters.isNotEmpty()) {
            Spacer(Modifier.height(16.dp))
            Text("Top supporters", fontWeight = FontWeight.SemiBold)
            val gifters = rememberUpdatedState(topGifters)
            LazyColumn(Modifier.heightIn(max = 220.dp)) {
                supporterItems(gifters, reel, context, onDismiss, nav, user, sendJob, quantityState, tierState, pendingState, refreshState)
            }
        }
    }
}
