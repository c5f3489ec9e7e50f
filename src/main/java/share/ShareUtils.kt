/*
 * Shares a text through the system chooser, then runs the caller's follow-up.
 */
package share

import android.content.Context
import android.content.Intent

object ShareUtils {
    fun share(context: Context, text: String, onShared: () -> Any?) {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        context.startActivity(Intent.createChooser(send, null))
        onShared()
    }
}
