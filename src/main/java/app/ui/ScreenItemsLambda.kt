/*
 * Renders one of many small composable bodies, chosen by index, that all read one shared
 * MutableState. The expected type of that state depends on the branch: a nullable String for the
 * filter chips, a Boolean for loading, sort and follow flags, an Int for the resend countdown, a
 * List for chart data and a nullable UserProfile for the chat header. An instance is built with a
 * state and an index and passed wherever a one-argument composable lambda is expected. The
 * argument itself is never read. Because every branch casts state.value, a state of the wrong type
 * throws ClassCastException during composition.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.avatar.Avatar
import app.stats.DailyStatsChart
import app.theme.WalletColors
import com.valnolia.app.data.CATEGORIES
import com.valnolia.app.data.UserProfile

// Extracted composable-lambda arguments; [index] selects which content is shown.
internal class ScreenItemsLambda(private val state: MutableState<Any?>, private val index: Int) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(scope: Any?) {
        when (index) {
            0 -> {
                // The click lambda is remembered so the chip gets the same instance on each
                // recomposition. Clearing the state to null is what makes "All" selected on the
                // next line.
                val onClick = remember { { state.value = null } }
                FilterChip("All", (state.value as String?) == null, onClick)
            }
            1 -> {
                // Flips the sort flag. The chip is always drawn selected, and only its label shows
                // which order is active.
                val onClick = remember { { state.value = !(state.value as Boolean) } }
                FilterChip(if (state.value as Boolean) "\uD83D\uDCB0 Lowest price" else "\uD83D\uDD25 Most followers", true, onClick)
            }
            2 -> {
                // A blank value, including one made only of whitespace, counts as no logo set yet.
                Text(if ((state.value as String).isBlank()) "+ Add logo (optional)" else "Change logo", color = WalletColors.Accent)
            }
            3 -> {
                Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(WalletColors.CardBackground).padding(14.dp)) {
                    Text("Daily views & clicks", fontWeight = FontWeight.SemiBold)
                    Spacer(Modifier.height(10.dp))
                    // An empty list shows a placeholder instead of the chart; otherwise the same
                    // list is passed to DailyStatsChart.
                    if ((state.value as List<*>).isEmpty()) {
                        Text("No data yet — numbers appear once people see the ad.", color = WalletColors.MutedText, fontSize = 12.sp)
                    } else {
                        DailyStatsChart(state.value as List<*>)
                    }
                }
            }
            4 -> {
                // True while the request is running, so the spinner replaces the label. The two
                // branches that follow use the same pattern with different labels.
                if (state.value as Boolean) {
                    CircularProgressIndicator(color = Color.White, strokeWidth = 2.dp)
                } else {
                    Text("Send OTP")
                }
            }
            5 -> {
                if (state.value as Boolean) {
                    CircularProgressIndicator(color = Color.White, strokeWidth = 2.dp)
                } else {
                    Text("Verify & continue")
                }
            }
            6 -> {
                // The state is a countdown in seconds. At 12 the text reads "Resend OTP in 12s" in
                // the muted colour; at 0 or below it becomes "Resend OTP" in the accent colour.
                Text(if ((state.value as Int) > 0) "Resend OTP in ${state.value as Int}s" else "Resend OTP", color = if ((state.value as Int) > 0) WalletColors.MutedText else WalletColors.Accent)
            }
            7 -> {
                if (state.value as Boolean) {
                    CircularProgressIndicator(color = Color.White, strokeWidth = 2.dp)
                } else {
                    Text("Start watching")
                }
            }
            8 -> {
                Column(Modifier.fillMaxWidth().padding(vertical = 48.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    // A null profile falls back to empty strings for the photo and the name, so
                    // the header still lays out with a size-84 avatar.
                    Avatar((state.value as UserProfile?)?.photoUrl ?: "", (state.value as UserProfile?)?.name ?: "", 84)
                    Spacer(Modifier.height(8.dp))
                    Text((state.value as UserProfile?)?.name ?: "", fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
                    Text("Say hi \uD83D\uDC4B or share a reel", color = WalletColors.MutedText)
                }
            }
            9 -> {
                // Blank search text means no query has been entered, so a hint is shown. Any other
                // text reaching this branch shows "No one found".
                Text(if ((state.value as String).isBlank()) "Follow people to see them here, or search by @username." else "No one found", modifier = Modifier.padding(16.dp), color = WalletColors.MutedText)
            }
            10 -> {
                if (state.value as Boolean) {
                    // The spinner is fixed at 18 dp so it fits the button. The Delete variant
                    // below keeps the indicator's default colour.
                    CircularProgressIndicator(Modifier.size(18.dp), color = Color.White, strokeWidth = 2.dp)
                } else {
                    Text("Save")
                }
            }
            11 -> {
                if (state.value as Boolean) {
                    CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                } else {
                    Text("Delete", color = Color(0xFFFF6B6B))
                }
            }
            12 -> {
                // True while deletion runs. Only the label changes; the colour stays the same.
                Text(if (state.value as Boolean) "Deleting…" else "Delete forever", color = Color(0xFFFF6B6B))
            }
            13 -> {
                for (category in CATEGORIES) {
                    // Keyed by category so each chip keeps its own click lambda. Tapping always
                    // sets the category and never clears it back to null.
                    val onClick = remember(category) { { state.value = category } }
                    androidx.compose.material3.FilterChip(
                        (state.value as String?) == category,
                        onClick,
                        { Text(category) },
                        colors = FilterChipDefaults.filterChipColors(labelColor = WalletColors.MutedText, selectedContainerColor = WalletColors.Accent, selectedLabelColor = Color.White)
                    )
                }
            }
            else -> {
                // Any index not matched above, including negative ones, lands here. The
                // single-line ellipsis keeps "Following" from wrapping in a narrow space.
                Text(if (state.value as Boolean) "Following" else "Follow", overflow = TextOverflow.Ellipsis, maxLines = 1)
            }
        }
    }
}
