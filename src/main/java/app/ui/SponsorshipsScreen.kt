/*
 * The sponsorships screen (route "sponsorships"): SponsorPanel's two tabs, "Requests to me"
 * (sponsorships in which I am the creator, Repo.sponsorshipsFlow(true)) and "My campaigns" (those
 * I sponsor, false), over a list of ScreenParts.sponsorshipItem cards, where requests to me are
 * accepted or declined and a tap opens the stats (OpenStatsCallback: "sponsorstats/<id>").
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.screens.ScreenParts
import app.theme.Background
import com.valnolia.app.data.Repo
import com.valnolia.app.data.Sponsorship
import com.valnolia.app.data.UserProfile

@Composable
fun SponsorshipsScreen(me: UserProfile, nav: NavController) {
    val tab = remember { mutableIntStateOf(0) }
    // A state of its own: the first tab's label counts the pending requests in it.
    val requests = remember { mutableStateOf(emptyList<Sponsorship>()) }
    LaunchedEffect(Unit) { Repo.sponsorshipsFlow(true).collect { requests.value = it } }
    val campaigns by remember { Repo.sponsorshipsFlow(false) }.collectAsState(emptyList())
    val shown = if (tab.intValue == 0) requests.value else campaigns
    val openStats = remember(nav) { OpenStatsCallback(nav) }
    Column(Modifier.fillMaxSize().background(Background).statusBarsPadding()) {
        Row(Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("Sponsorships", Modifier.weight(1f), fontSize = 22.sp, fontWeight = FontWeight.Bold)
            TextButton(onClick = { nav.navigateUp() }) { Text("Back") }
        }
        TabRow(tab.intValue) { SponsorPanel(tab, requests, 1).invoke(currentComposer, 0) }
        LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            if (shown.isEmpty()) item { SponsorStatsContent(tab, 0).Content() }
            items(shown, key = { it.id }) { ScreenParts.sponsorshipItem(it, tab.intValue == 0, openStats) }
        }
    }
}
