/*
 * The username editor's change button: WalletActionRunner's username change (9) raises the saving
 * flag and changes the username in the background (SubmitTextJob), which tells the outcome and
 * lowers the flag.
 */
package app.ui.actions

import android.content.Context
import androidx.compose.runtime.MutableState
import app.wallet.WalletActionRunner
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST", "FunctionName")
fun UsernameChangeClick(scope: CoroutineScope, savingState: MutableState<Boolean>, username: String, context: Context) =
    WalletActionRunner(scope, username, context, savingState, 9) as () -> Unit
