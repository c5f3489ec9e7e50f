/*
 * The block WalletActionRunner (kind 9) launches to change the username (changeUsernameJob).
 */
package app.profile

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The completion argument is accepted but never stored, so each instance keeps only the busy flag,
 * context and text it hands on.
 */
class SubmitTextJob(
    private val busy: MutableState<Boolean>,
    private val context: Context,
    private val text: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each run passes context, text and busy to changeUsernameJob; the scope it is launched in is
     * not read.
     */
    override suspend fun invoke(scope: CoroutineScope) = changeUsernameJob(context, text, busy)
}
