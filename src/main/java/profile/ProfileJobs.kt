/*
 * The profile blocks WalletActionRunner launches, under the package it names: SubmitTextJob (9)
 * changes the username (changeUsernameJob), ActivityLaunchJob (10) pays for the verified badge
 * (verifyAccountJob), as WalletActionCoroutine (0) does.
 */
package profile

import android.content.Context
import androidx.compose.runtime.MutableState
import app.profile.changeUsernameJob
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SubmitTextJob(
    private val busy: MutableState<Boolean>,
    private val context: Context,
    private val text: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = changeUsernameJob(context, text, busy)
}

typealias ActivityLaunchJob = app.wallet.WalletActionCoroutine
