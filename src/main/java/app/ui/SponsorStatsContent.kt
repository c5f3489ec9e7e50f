/*
 * Renders pieces of the sponsorship screens from a single untyped source, whose expected type
 * depends on kind: a request counter, a Sponsorship with its ad figures, a username string, or a
 * profile. The cast happens during composition, so a kind paired with the wrong source type throws
 * when the content is drawn. The figures grid derives some of its values here and guards every
 * division against a zero count.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.stats.StatTile
import app.theme.WalletColors
import com.valnolia.app.data.Money
import com.valnolia.app.data.Sponsorship
import com.valnolia.app.data.UserProfile
import com.valnolia.app.data.formatCount

/** Sponsorship screen content built from [source], selected by [kind]. */
internal class SponsorStatsContent(private val source: Any?, private val kind: Int) {
    @Composable
    fun Content() {
        when (kind) {
            // A count of 0 means no requests have arrived, so the hint points to enabling ad
            // space; any other count shows the no-sponsorships message.
            0 ->
                Text(
                    if ((source as MutableIntState).intValue == 0) {
                        "No requests yet. Turn on ad space in Edit profile."
                    } else {
                        "You haven't sponsored anyone yet."
                    },
                    color = WalletColors.Muted,
                )
            1 -> {
                // ad performance figures, two per row
                val sponsorship = source as Sponsorship
                // Eight tiles in four rows of two, each with weight 1, so the two tiles of a row
                // split its width equally.
                Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                        StatTile("Views", formatCount(sponsorship.impressions), "times your ad was shown", Modifier.weight(1f))
                        StatTile("Reach", formatCount(sponsorship.reach), "unique people", Modifier.weight(1f))
                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                        StatTile("Clicks", formatCount(sponsorship.clicks), "${formatCount(sponsorship.uniqueClicks)} unique", Modifier.weight(1f))
                        // ctr is printed as given with two decimals and a literal percent sign, so
                        // 1.234 shows as 1.23%.
                        StatTile("CTR", "%.2f%%".format(sponsorship.ctr), "clicks ÷ views", Modifier.weight(1f))
                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                        StatTile("Spent", Money.show(sponsorship.totalCredits), "${sponsorship.days} days", Modifier.weight(1f))
                        // Costs whose base is zero show a dash: with no views there is no CPM, and
                        // with no clicks there is no cost per click.
                        StatTile("Cost / 1,000 views", if (sponsorship.impressions > 0) Money.show(sponsorship.cpm) else "–", "CPM", Modifier.weight(1f))
                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                        StatTile("Cost / click", if (sponsorship.clicks > 0) Money.show(sponsorship.cpc) else "–", "CPC", Modifier.weight(1f))
                        // Frequency is computed here as views per unique person: 1,500 views over
                        // 600 people gives 2.5×, and zero reach shows a dash instead of dividing.
                        StatTile("Frequency", if (sponsorship.reach > 0) "%.1f×".format(sponsorship.impressions.toDouble() / sponsorship.reach) else "–", "views per person", Modifier.weight(1f))
                    }
                }
            }
            // The source is the bare username, and the @ is added here.
            2 -> Text("Change to @${(source as String)}")
            else ->
                Text(
                    "Sponsor · ${Money.creditsWithValue((source as UserProfile).adCreditsPerDay)}/day on all reels",
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
        }
    }
}
