/*
 * Sends one shower for the reel and tier through Repo and shows a short toast when the result
 * map's topGifter is true. Whatever happens, it then lowers the pending count and raises the
 * completed count.
 */
package app.reel2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import com.valnolia.app.data.Reel
import com.valnolia.app.data.Repo
import com.valnolia.app.data.ShowerTier

object ShowerTaskKt {
    suspend fun sendShowerTask(
        reel: Reel,
        tier: ShowerTier,
        count: Int,
        context: Context,
        cost: Int,
        pending: MutableIntState,
        completed: MutableIntState,
    ) {
        try {
            try {
                val result = Repo.sendShower(reel.id, tier.id, count)
                if (result["topGifter"] == true) {
                    Toast.makeText(context, "👑 You're the top supporter on this reel!", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                // Any exception ends here and shows a long toast; the fallback text covers an
                // exception with a null message.
                Toast.makeText(context, e.message ?: "Couldn't send shower", Toast.LENGTH_LONG).show()
            }
        } finally {
            // This runs on success and failure alike. For example, pending 5 with cost 2
            // becomes 3, and completed goes up by one.
            ReelOverlays.setPending(pending, pending.intValue - cost)
            ReelOverlays.setCompleted(completed, completed.intValue + 1)
        }
    }
}
