/*
 * Reports a reel with a fixed reason and then always shows a thank-you toast. runCatching discards
 * any failure from the repository call, so the toast appears even when the report was not sent.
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
        runCatching { Repo.report(reel.id, "user_report") }
        Toast.makeText(
            context,
            "Thanks, our team will review it",
            Toast.LENGTH_SHORT
        ).show()
    }
}
