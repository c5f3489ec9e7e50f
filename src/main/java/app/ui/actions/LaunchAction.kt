/*
 * The confirm buttons' clicks (unsend a message: 3, delete a comment: 5): WalletActionRunner's
 * ids, with the state they clear.
 */
package app.ui.actions

import androidx.compose.runtime.MutableState
import app.wallet.WalletActionRunner

@Suppress("UNCHECKED_CAST", "FunctionName")
fun LaunchAction(scope: Any, target: Any, item: Any, state: MutableState<*>, id: Int) =
    WalletActionRunner(scope, target, item, state, id) as () -> Unit
