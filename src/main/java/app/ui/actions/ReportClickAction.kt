/*
 * The share sheet's "Report" click: WalletActionRunner's report (7) reports the reel in the
 * background and closes the sheet at once.
 */
package app.ui.actions

import android.content.Context
import app.wallet.WalletActionRunner
import com.valnolia.app.data.Reel
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST", "FunctionName")
fun ReportClickAction(scope: CoroutineScope, onDismiss: () -> Unit, context: Context, reel: Reel) =
    WalletActionRunner(scope, onDismiss, context, reel) as () -> Unit
