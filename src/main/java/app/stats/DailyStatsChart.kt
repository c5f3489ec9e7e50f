/* The daily views & clicks chart as the campaign stats card calls it: UiHelpers.statsChart. */
package app.stats

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.util.UiHelpers

@Composable
fun DailyStatsChart(stats: List<*>) = UiHelpers.statsChart(stats, currentComposer, 0)
