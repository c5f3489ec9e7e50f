/*
 * Sends the user's accept or decline for a sponsorship to Repo. If the call throws, its message is
 * shown as a long toast, and busy is cleared in both cases.
 */
package app.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.valnolia.app.data.Repo
import com.valnolia.app.data.Sponsorship
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/** Sends the answer to a sponsorship request, shows the error as a toast on failure and clears [busy]. */
internal suspend fun respondSponsorship(
    scope: CoroutineScope,
    s: Sponsorship,
    accept: Boolean,
    context: Context,
    busy: MutableState<Boolean>,
) {
    try {
        Repo.respondSponsorship(s.id, accept)
    } catch (e: Throwable) {
        // Cancellation clears busy and goes on ending the coroutine; any other failure is shown.
        if (e is CancellationException) { busy.value = false; throw e }
        Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
    }
    busy.value = false
}

/** The job RespondSponsorshipAction launches: [respondSponsorship] on the launching scope. */
internal class RespondSponsorshipJob(
    private val s: Sponsorship,
    private val accept: Boolean,
    private val context: Context,
    private val busy: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = respondSponsorship(scope, s, accept, context, busy)
}
