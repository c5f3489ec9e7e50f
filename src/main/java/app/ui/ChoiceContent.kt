/*
 * Draws one of two string pairs chosen by kind, with flag picking which string of the pair is
 * shown.
 */
package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.WalletColors

/** Text that depends on [flag]: the accept/decline button label, or the empty reel list message. */
internal class ChoiceContent(private val kind: Int, private val flag: Boolean) {
    @Composable
    fun Content() {
        when (kind) {
            // Kind 0 is the response button label. Every other kind draws the padded, muted
            // empty-list message, where a true flag gives the prompt to post a first reel.
            RESPONSE_LABEL -> Text(if (flag) "Accept" else "Decline")
            else ->
                Text(
                    if (flag) "Post your first reel with the + button" else "No reels yet",
                    modifier = Modifier.padding(32.dp),
                    color = WalletColors.Muted,
                )
        }
    }

    companion object {
        private const val RESPONSE_LABEL = 0
    }
}
