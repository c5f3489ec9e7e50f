/*
 * Draws one fixed piece of campaign screen text or spacing per kind. The companion holds one
 * shared instance per kind, so callers reuse those instances instead of constructing new ones.
 */
package app.ui

import app.compose.runComposable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.WalletColors

/** Fixed labels, notes and spacers of the campaign screens, selected by [kind]. */
internal class CampaignTextContent(private val kind: Int) {
    @Composable
    fun Content() {
        // Kinds 0 to 5 map one to one onto the companion instances, and any other kind, such as
        // the 6 used by viewsNoteText, draws the explanatory note about view counting.
        when (kind) {
            0 -> Text("My campaigns")
            1 -> Text("Sponsor")
            2 -> Spacer(Modifier.height(24.dp))
            3 -> Text("Later")
            4 -> Text("Best performing reels", fontWeight = FontWeight.SemiBold)
            5 ->
                Text("No reel data yet.", color = WalletColors.Muted, fontSize = 12.sp)
            else ->
                Text(
                    "Views are counted once per person per reel per day, so numbers aren't inflated by replays.",
                    modifier = Modifier.padding(vertical = 16.dp),
                    color = WalletColors.Muted,
                    fontSize = 11.sp,
                )
        }
    }

    companion object {
        /**
         * Each instance holds only its immutable kind, so these shared objects carry no state from
         * one use to the next.
         */
        val campaignsButton = CampaignTextContent(0)
        val sponsorButton = CampaignTextContent(1)
        val spacerItem = CampaignTextContent(2)
        val laterButton = CampaignTextContent(3)
        val bestReelsHeader = CampaignTextContent(4)
        val noReelDataText = CampaignTextContent(5)
        val viewsNoteText = CampaignTextContent(6)

        // The names the Java lambda holders (PromoTabLambdas, PromoSheetLambdas) read, as (Composer, Int)
        // blocks, each named after what it draws.
        @JvmField val campaignsLabel = block(campaignsButton)
        @JvmField val sponsorLabel = block(sponsorButton)
        @JvmField val spacer = block(spacerItem)
        @JvmField val laterLabel = block(laterButton)
        @JvmField val bestReelsLabel = block(bestReelsHeader)
        @JvmField val noReelDataLabel = block(noReelDataText)
        @JvmField val viewsNote = block(viewsNoteText)

        private fun block(text: CampaignTextContent): (Composer, Int) -> Unit = { composer, _ -> composer.runComposable { text.Content() } }
    }
}
