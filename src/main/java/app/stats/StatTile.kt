/* A stat tile (label, big value, caption) as the sponsorship figures grid calls it: UiHelpers.statCard. */
package app.stats

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.util.UiHelpers

@Composable
fun StatTile(title: String, value: String, caption: String, modifier: Modifier) =
    UiHelpers.statCard(title, value, caption, modifier, currentComposer, 0)
