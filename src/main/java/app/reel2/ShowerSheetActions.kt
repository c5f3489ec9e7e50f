/*
 * The shower sheet's (ShowerSheetContent's) click handlers. A tap on the main button adds one tap
 * of the selected tier to the combo, rains its coins and restarts the 1.2 s cooldown
 * (ShowerCooldownTaskKt) that then sends the combo; a tap the credits left cannot cover, and the
 * balance chip, send the combo and open the wallet (ShowerSheetAction kind 0). A tier tile sends
 * the old tier's combo and selects the tier (ShowerSheetAction kind 1). The top-gifter card's
 * "Take it" sends the combo, then the tier and count pickShowerTier gives for the gap to the lead
 * at once (ShowerResultTaskKt). ReelOverlays holds the int-state setters the send tasks call.
 */
package app.reel2

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.reel.sendShower
import app.reel.showerScope
import com.valnolia.app.data.Reel
import com.valnolia.app.data.ShowerTier
import com.valnolia.app.data.TopGifter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object ReelOverlays {
    fun setPending(state: MutableIntState, value: Int) { state.intValue = value }

    fun setCompleted(state: MutableIntState, value: Int) { state.intValue = value }
}

@Suppress("UNCHECKED_CAST")
fun onBalanceClick(
    onDismiss: () -> Unit, nav: NavController, sendJob: MutableState<Job?>, taps: MutableIntState,
    selectedTier: MutableState<ShowerTier>, pending: MutableIntState, reel: Reel, context: Context, completed: MutableIntState,
) = ShowerSheetAction(onDismiss, nav, sendJob as MutableState<ShowerTier?>, taps, selectedTier as MutableState<ShowerTier?>,
    pending, reel, context, completed)()

@Suppress("UNCHECKED_CAST")
fun onTierClick(
    tier: ShowerTier, selectedTier: MutableState<ShowerTier>, sendJob: MutableState<Job?>, taps: MutableIntState,
    pending: MutableIntState, reel: Reel, context: Context, completed: MutableIntState, combo: MutableIntState,
) = ShowerSheetAction(tier, selectedTier as MutableState<ShowerTier?>, sendJob as MutableState<ShowerTier?>, taps, pending,
    reel, context, completed, combo)()

fun onShowerClick(
    isOwnReel: Boolean, balance: Long, onDismiss: () -> Unit, nav: NavController, context: Context,
    onRain: (ShowerTier, Int) -> Unit, selectedTier: MutableState<ShowerTier>, sendJob: MutableState<Job?>,
    taps: MutableIntState, pending: MutableIntState, reel: Reel, completed: MutableIntState, combo: MutableIntState,
) {
    if (isOwnReel) return
    val tier = selectedTier.value
    if (balance < tier.credits) {
        onBalanceClick(onDismiss, nav, sendJob, taps, selectedTier, pending, reel, context, completed)
        return
    }
    taps.intValue += 1
    combo.intValue += 1
    onRain(tier, 1)
    sendJob.value?.cancel()
    sendJob.value = showerScope.launch {
        ShowerCooldownTaskKt.showerCooldownTask(sendJob, taps, selectedTier, pending, reel, context, completed, combo)
    }
}

/** [myShowerTotal] is what the viewer has showered on the reel so far, as recorded. */
fun onTopGifterCardClick(
    isOwnReel: Boolean, topGifter: TopGifter?, isLeading: Boolean, credits: Long, onDismiss: () -> Unit,
    nav: NavController, context: Context, sendJob: MutableState<Job?>, taps: MutableIntState,
    selectedTier: MutableState<ShowerTier>, pending: MutableIntState, reel: Reel, completed: MutableIntState,
    myShowerTotal: State<Long>, onRain: (ShowerTier, Int) -> Unit,
) {
    if (isOwnReel || topGifter == null || isLeading) return
    val combo = taps.intValue.toLong() * selectedTier.value.credits
    val gap = topGifter.credits + 1 - (myShowerTotal.value + pending.intValue + combo)
    val (tier, count) = pickShowerTier(gap.coerceAtLeast(1L)) ?: return
    val cost = tier.credits * count
    if (credits - pending.intValue - combo < cost) {
        onBalanceClick(onDismiss, nav, sendJob, taps, selectedTier, pending, reel, context, completed)
        return
    }
    sendShower(sendJob, taps, selectedTier, pending, reel, context, completed)
    pending.intValue += cost
    showerScope.launch { ShowerResultTaskKt.showerResultTask(reel, tier to count, context, cost, pending, completed) }
    onRain(tier, count)
}
