/*
 * One click handler with two behaviours over a shared set of fields. The constructor used sets
 * kind, and kind decides how invoke casts subject and extra back. Both paths call
 * sendShower (app.reel) with the reel, the context and the three int states, but with the two tier
 * states in swapped order. The wallet path then runs the dismiss callback before navigating to
 * "wallet". The tier path resets the extra counter to 0 and only afterwards stores the new tier.
 */
package app.reel2

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.reel.sendShower
import com.valnolia.app.data.Reel
import com.valnolia.app.data.ShowerTier

// kind 0 opens the wallet, kind 1 switches the selected tier to the given one
internal class ShowerSheetAction : () -> Unit {
    /**
     * kind is 0 only from the onDismiss/NavController constructor and 1 only from the tier
     * constructor. invoke treats any value other than 0 the same as 1.
     */
    private val kind: Int
    /**
     * subject and extra have no fixed type because each constructor stores different types in
     * them. invoke casts them based on kind, so the pairing set in each constructor must stay
     * intact or the casts fail.
     */
    private val subject: Any
    private val firstState: MutableState<ShowerTier?>
    private val secondState: MutableState<ShowerTier?>
    private val taps: MutableIntState
    private val pending: MutableIntState
    private val reel: Reel
    private val context: Context
    private val completed: MutableIntState
    private val extra: Any

    constructor(
        tier: ShowerTier,
        firstState: MutableState<ShowerTier?>,
        secondState: MutableState<ShowerTier?>,
        taps: MutableIntState,
        pending: MutableIntState,
        reel: Reel,
        context: Context,
        completed: MutableIntState,
        resetIntState: MutableIntState,
    ) {
        kind = 1
        subject = tier
        this.firstState = firstState
        this.secondState = secondState
        this.taps = taps
        this.pending = pending
        this.reel = reel
        this.context = context
        this.completed = completed
        extra = resetIntState
    }

    constructor(
        onDismiss: () -> Unit,
        navController: NavController,
        firstState: MutableState<ShowerTier?>,
        taps: MutableIntState,
        secondState: MutableState<ShowerTier?>,
        pending: MutableIntState,
        reel: Reel,
        context: Context,
        completed: MutableIntState,
    ) {
        kind = 0
        subject = onDismiss
        extra = navController
        this.firstState = firstState
        this.taps = taps
        this.secondState = secondState
        this.pending = pending
        this.reel = reel
        this.context = context
        this.completed = completed
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                // firstState is passed first here, while the tier path passes secondState first.
                sendShower(firstState, taps, secondState, pending, reel, context, completed)
                @Suppress("UNCHECKED_CAST")
                (subject as () -> Unit).invoke()
                (extra as NavController).navigate("wallet")
            }
            else -> {
                val value = firstState.value
                val tier = subject as ShowerTier
                // Choosing the tier that is already selected does nothing: nothing is flushed and
                // the counter is not reset.
                if (tier != value) {
                    sendShower(secondState, taps, firstState, pending, reel, context, completed)
                    (extra as MutableIntState).intValue = 0
                    // The new tier is written last, so the flush and the reset run while
                    // firstState still holds the previous tier.
                    firstState.value = tier
                }
            }
        }
    }
}
