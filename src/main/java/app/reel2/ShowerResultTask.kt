/*
 * Sends a shower using the tier and count from a pair, then toasts either a crown message or a
 * message about someone else showering at the same time. A failure shows its own toast instead,
 * and the two counters are updated either way.
 */
package app.reel2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import com.valnolia.app.data.Reel
import com.valnolia.app.data.Repo
import com.valnolia.app.data.ShowerTier
import kotlinx.coroutines.CancellationException

object ShowerResultTaskKt {
    suspend fun showerResultTask(
        reel: Reel,
        tierAndCount: Pair<ShowerTier, Int>,
        context: Context,
        cost: Int,
        pending: MutableIntState,
        completed: MutableIntState,
    ) {
        try {
            try {
                // The count sent is the pair's second value. The cost parameter only reduces
                // the pending count.
                val result = Repo.sendShower(reel.id, tierAndCount.first.id, tierAndCount.second)
                if (result["topGifter"] == true) {
                    Toast.makeText(context, "👑 The crown is yours!", Toast.LENGTH_SHORT).show()
                } else {
                    // Any result whose topGifter is not exactly true takes this branch, including
                    // one where the key is missing.
                    Toast.makeText(context, "Someone showered at the same time. Check the new target!", Toast.LENGTH_LONG).show()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Toast.makeText(context, e.message ?: "Couldn't send shower", Toast.LENGTH_LONG).show()
            }
        } finally {
            // For example, pending 3 with cost 1 becomes 2.
            ReelOverlays.setPending(pending, pending.intValue - cost)
            ReelOverlays.setCompleted(completed, completed.intValue + 1)
        }
    }
}
