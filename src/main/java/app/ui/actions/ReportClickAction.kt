/*
 * The share sheet's "Report" click: reports the reel in the background (ReportReelAction, which
 * thanks the user) and closes the sheet at once.
 */
package app.ui.actions

import android.content.Context
import app.reel2.ReportReelAction
import com.valnolia.app.data.Reel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReportClickAction(
    private val scope: CoroutineScope,
    private val onDismiss: () -> Unit,
    private val context: Context,
    private val reel: Reel,
) : () -> Unit {
    override fun invoke() {
        scope.launch { ReportReelAction(context, reel)(this) }
        onDismiss()
    }
}
