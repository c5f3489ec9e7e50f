/*
 * The slot contents SponsorPanel draws: its first tab's label (StateLabel kind 2: RequestsToMeLabel
 * over the list of requests), its second tab's ("My campaigns", CampaignTextContent's
 * campaignsButton) and the label of its one-button mode.
 */
package app.ui

import app.compose.runComposable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.valnolia.app.data.Sponsorship

class StateLabel(private val state: MutableState<List<Sponsorship>>, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable { RequestsToMeLabel(state) }
}

object TabSingletons {
    @JvmField val secondTabLabel: @Composable () -> Unit = { CampaignTextContent.campaignsButton.Content() }
}

object PanelSingletons {
    @JvmField val submitLabel: @Composable RowScope.() -> Unit = { Text("Submit") }
}
