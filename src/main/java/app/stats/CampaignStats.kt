/*
 * The pieces UiHelpers.campaignStatsScreen is built from: its back button, the loader of the
 * campaign's daily figures and reels, the list under the title, and the restart blocks of the
 * screen, the chart and the stat card.
 */
package app.stats

import app.compose.RuntimeCalls
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.ui.CampaignTextContent
import app.ui.SponsorStatsContent
import app.util.UiHelpers
import com.valnolia.app.data.DayStat
import com.valnolia.app.data.Reel
import com.valnolia.app.data.ReelAdStat
import com.valnolia.app.data.Repo
import com.valnolia.app.data.Sponsorship
import com.valnolia.app.data.formatCount
import java.text.SimpleDateFormat
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.theme.ScreenColors

/** The back button: pops the screen. */
class NavBackClick(private val nav: NavHostController, private val kind: Int) : () -> Unit {
    /**
     * kind is never read, so every instance pops exactly one back stack entry, whatever kind it
     * was built with.
     */
    override fun invoke() {
        nav.popBackStack()
    }
}

/** Loads the campaign's daily figures, then its reels with their ad figures. */
class LoadCampaignStats(
    private val sponsorshipId: String,
    private val dayStats: MutableState<Any?>,
    private val reels: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The two loads run one after the other, so dayStats is written before the reel load
        // starts, and for a while dayStats holds new data while reels still holds its earlier
        // value.
        dayStats.value = Repo.sponsorshipDaily(sponsorshipId)
        // Each ad stat is paired with its reel through one getReel call per stat, run in sequence,
        // so n stats mean n lookups before reels is written.
        reels.value = Repo.sponsorshipReels(sponsorshipId).map { it to Repo.getReel(it.reelId) }
    }
}

/** The list under the title: who and when, the figures grid, the daily chart, the best reels and the views note. */
class CampaignStatsList(
    private val sponsorship: Sponsorship,
    private val dateFormat: SimpleDateFormat,
    private val dayStats: MutableState<Any?>,
    private val reels: MutableState<Any?>,
    private val nav: NavHostController
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?): Any? {
        // The argument must be a LazyListScope, or the cast throws.
        val list = scope as LazyListScope
        list.item {
            Column {
                Text(sponsorship.brandName, fontWeight = FontWeight.Bold, fontSize = 18.sp)
                // A missing start or end date shows as a dash in that place of the subtitle, so a
                // campaign with neither reads "… · – – – · status".
                val from = sponsorship.startAt?.toDate()?.let { dateFormat.format(it) } ?: "–"
                val to = sponsorship.endsAt?.toDate()?.let { dateFormat.format(it) } ?: "–"
                Text("on @${sponsorship.creatorName} · $from – $to · ${sponsorship.status}", color = ScreenColors.textMuted, fontSize = 12.sp)
            }
        }
        list.item { SponsorStatsContent(sponsorship, 1).Content() }
        // dayStats is read when this item composes, while the reel rows below are fixed when the
        // list block runs.
        list.item { UiHelpers.statsChart(dayStats.value as List<DayStat>, currentComposer, 0) }
        list.item { CampaignTextContent.bestReelsHeader.Content() }
        // The rows are read once per run of this block, so the reel items change only when the
        // block runs again.
        val rows = reels.value as List<Pair<ReelAdStat, Reel?>>
        // With no rows only the note is added, and the loop below then emits nothing.
        if (rows.isEmpty()) list.item { CampaignTextContent.noReelDataText.Content() }
        // Highest impressions come first: stats with 500 and 1200 views show the 1200 row on top.
        // Ties keep their loaded order because the sort is stable.
        rows.sortedByDescending { it.first.impressions }.forEach { (stat, reel) ->
            list.item {
                // A blank caption and a missing reel both fall back to the stat's reel id as the
                // row's label.
                Text(
                    "${reel?.caption?.ifBlank { null } ?: stat.reelId} · ${formatCount(stat.impressions)} views · ${formatCount(stat.clicks)} clicks",
                    Modifier.padding(vertical = 4.dp), fontSize = 13.sp
                )
            }
        }
        list.item { CampaignTextContent.viewsNoteText.Content() }
        return Unit
    }
}

class CampaignStatsRestart(private val nav: NavHostController, private val changed: Int, private val kind: Int, private val id: String) :
    (Composer, Int) -> Unit {
    /**
     * The composer's own int argument is ignored and kind is never read. The stored changed flags
     * are passed on with bit 0 set, after RuntimeCalls.updateChangedFlags.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        UiHelpers.campaignStatsScreen(nav, id, composer, RuntimeCalls.updateChangedFlags(changed or 1))
}

class StatsChartRestart(private val stats: List<*>, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    /**
     * This works like the screen restart: the ignored int argument, and the stored flags with bit
     * 0 set, passed through updateChangedFlags.
     */
    override fun invoke(composer: Composer, ignored: Int) = UiHelpers.statsChart(stats, composer, RuntimeCalls.updateChangedFlags(changed or 1))
}

class StatCardRestart(
    private val label: String, private val value: String, private val caption: String, private val modifier: Modifier,
    private val changed: Int, private val kind: Int
) : (Composer, Int) -> Unit {
    /**
     * The label, value, caption and modifier are replayed unchanged, and kind is not read.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        UiHelpers.statCard(label, value, caption, modifier, composer, RuntimeCalls.updateChangedFlags(changed or 1))
}
