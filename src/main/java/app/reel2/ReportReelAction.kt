/*
 * Reports a reel with a fixed reason, then shows a thank-you toast, or, when the report was not
 * sent, a toast saying so.
 */
package app.reel2

import android.content.Context
import android.widget.Toast
import com.valnolia.app.data.Reel
import com.valnolia.app.data.Repo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class ReportReelAction(private val context: Context, private val reel: Reel) : suspend (CoroutineScope) -> Unit {
    /** As WalletActionRunner's report (7) launches it, with null for the completion. */
    constructor(context: Context, reel: Reel, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : this(context, reel)

    override suspend operator fun invoke(scope: CoroutineScope) {
        val sent = runCatching { Repo.report(reel.id, "user_report") }.isSuccess
        Toast.makeText(
            context,
            if (sent) "Thanks, our team will review it" else "Couldn't send the report",
            Toast.LENGTH_SHORT
        ).show()
    }
}
