/*
 * The username editor's change button: raises the saving flag and changes the username in the
 * background; changeUsernameJob tells the outcome and lowers the flag.
 */
package app.ui.actions

import android.content.Context
import androidx.compose.runtime.MutableState
import app.profile.changeUsernameJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UsernameChangeClick(
    private val scope: CoroutineScope,
    private val savingState: MutableState<Boolean>,
    private val username: String,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        savingState.value = true
        scope.launch { changeUsernameJob(context, username, savingState) }
    }
}
