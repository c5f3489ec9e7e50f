/*
 * Profile set-up "Continue", as app.wallet.StateActionRunner's kind 1 does it: marks the form as
 * working, clears its error, then runs CompleteProfile with the name and username.
 */
package app.ui

import androidx.compose.runtime.MutableState
import app.auth.CompleteProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ListItemRenderer(
    private val scope: CoroutineScope,
    private val working: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val name: MutableState<String>,
    private val username: MutableState<String>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        working.value = true
        error.value = null
        scope.launch { CompleteProfile(name, username, error, working) }
    }
}
