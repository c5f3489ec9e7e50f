/*
 * Shows a searchable, filterable list of creators and a dialog through which the signed-in user
 * pays for an ad placement with one of them. CreatorsScreen fetches creators from Repo whenever
 * the category or follower minimum changes, narrows and sorts them locally, and opens
 * SponsorDialog by setting sponsorTarget. The dialog restores and saves each field in private
 * preferences keyed by creator uid. It watches the sponsor's wallet to work out any shortfall,
 * then starts a billing purchase, shows a recharge prompt or calls Repo.createSponsorship.
 * followerTiers and the FilterChip wrapper feed the two chip rows.
 */
package app.ui

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valnolia.app.MainActivity
import com.valnolia.app.data.RECHARGE_PACKS
import com.valnolia.app.data.Repo
import com.valnolia.app.data.UserProfile
import app.billing.BillingManager
import app.theme.Accent
import app.theme.Background
import app.theme.Muted
import com.valnolia.app.data.CATEGORIES
import androidx.navigation.NavController
import kotlinx.coroutines.launch

@Composable
fun CreatorsScreen(nav: NavController, profile: UserProfile) {
    // Null means the first load has not finished and drives the spinner. Later reloads keep the
    // previous list on screen until the new one arrives, because the list is never reset to null.
    val creatorsState = remember { mutableStateOf<List<UserProfile>?>(null) }
    val creators by creatorsState
    val errorState = remember { mutableStateOf<String?>(null) }
    val error by errorState
    var query by remember { mutableStateOf("") }
    val categoryState = remember { mutableStateOf<String?>(null) }
    var category by categoryState
    val minFollowersState = remember { mutableStateOf(0L) }
    val minFollowers by minFollowersState
    // True sorts the list by the lowest price a day (the sort chip of the follower row).
    val sortByPriceState = remember { mutableStateOf(false) }
    val sortByPrice by sortByPriceState
    // A non-null value shows SponsorDialog for that creator; clearing it removes the dialog and
    // its remembered state.
    val sponsorTargetState = remember { mutableStateOf<UserProfile?>(null) }
    var sponsorTarget by sponsorTargetState

    // Reload whenever the category or follower filter changes.
    LaunchedEffect(category, minFollowers) {
        @Suppress("UNCHECKED_CAST")
        CreatorLoader(creatorsState, errorState, categoryState as MutableState<String>, minFollowersState).load()
    }

    // The text query filters locally on name or username.
    val shown = (creators ?: emptyList()).filter {
        // A blank query keeps every creator. Otherwise a case-insensitive substring of either
        // field matches, so "ann" matches the name "Joanne" or the username "annie_k".
        query.isBlank() ||
            it.name.contains(query, ignoreCase = true) ||
            it.username.contains(query, ignoreCase = true)
    }.let { if (sortByPrice) it.sortedWith(AdCreditsComparator()) else it }

    Column(modifier = Modifier.fillMaxSize().background(Background).statusBarsPadding()) {
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text("Hire an influencer", fontSize = 22.sp, fontWeight = FontWeight.Bold)
                Text(
                    "Your ad appears on ALL their reels",
                    color = Muted,
                    fontSize = 13.sp,
                )
            }
            TextButton(onClick = { nav.navigateUp() }) {
                Text("Back")
            }
        }
        TextField(
            value = query,
            onValueChange = { query = it },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            placeholder = { Text("Search creators") },
            leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
            singleLine = true,
        )
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // Tapping the selected category clears it back to null, meaning all categories, and
            // that change reruns the load effect.
            items(CATEGORIES) { cat ->
                FilterChip(
                    text = cat,
                    selected = category == cat,
                    onClick = { category = if (category == cat) null else cat }
                )
            }
        }
        Spacer(Modifier.height(4.dp))
        // Follower chips only ever set a minimum, so "Any" with 0 is the way back to no limit.
        // Because minFollowers is an effect key, each change refetches from Repo. The sort chip
        // after them is local only: it reorders the loaded list without a new fetch.
        val followerRow = remember { LazyRowContent(0, minFollowersState, sortByPriceState) }
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) { followerRow(this) }
        Spacer(Modifier.height(8.dp))

        when {
            // Branch order matters: loading comes first, then the error, then the empty state. An
            // error therefore hides the empty-list message that the catch block also produces.
            creators == null -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = Accent)
            }
            error != null -> Text(
                "Couldn't load creators: $error",
                modifier = Modifier.padding(16.dp),
                color = Color(0xFFFF6B6B),
            )
            shown.isEmpty() -> Text(
                "No creators match these filters yet. Try another category or fewer followers.",
                modifier = Modifier.padding(16.dp),
                color = Muted,
            )
            else -> LazyColumn(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) { CreatorListContent(shown, nav, profile, sponsorTargetState, 0)(this) }
        }
    }

    // The dialog is composed outside the Column, so it overlays the whole screen instead of taking
    // part in the layout.
    sponsorTarget?.let { creator ->
        SponsorDialog(creator = creator, sponsor = profile, nav = nav, onDismiss = { sponsorTarget = null })
    }
}

@Composable
fun SponsorDialog(creator: UserProfile, sponsor: UserProfile, nav: NavController, onDismiss: () -> Unit) {
    val context = LocalContext.current
    // Null when the context is not MainActivity. Every billing branch below then falls back to the
    // non-Play path.
    val activity = context as? MainActivity
    val scope = rememberCoroutineScope()
    val uid = creator.uid
    // Fields start from the draft saved for this creator.
    val brandState = remember {
        mutableStateOf(
            context.getSharedPreferences("sponsor_drafts", Context.MODE_PRIVATE).getString("$uid.brand", "") ?: ""
        )
    }
    val brand by brandState
    val textState = remember {
        mutableStateOf(
            context.getSharedPreferences("sponsor_drafts", Context.MODE_PRIVATE).getString("$uid.text", "") ?: ""
        )
    }
    val text by textState
    val linkState = remember {
        mutableStateOf(
            context.getSharedPreferences("sponsor_drafts", Context.MODE_PRIVATE).getString("$uid.link", "https://")
                ?: "https://"
        )
    }
    val link by linkState
    // Days is kept as text so the field can hold partial input; it is parsed into daysInt further
    // down.
    val daysState = remember {
        mutableStateOf(
            context.getSharedPreferences("sponsor_drafts", Context.MODE_PRIVATE).getString("$uid.days", "7") ?: "7"
        )
    }
    val days by daysState
    val logoState = remember {
        mutableStateOf(
            context.getSharedPreferences("sponsor_drafts", Context.MODE_PRIVATE).getString("$uid.logo", "") ?: ""
        )
    }
    val logo by logoState
    var accepted by remember { mutableStateOf(false) }
    // The booking's progress ("Opening payment…", "Booking…"), null while nothing runs.
    val statusState = remember { mutableStateOf<String?>(null) }
    val uploading = remember { mutableStateOf(false) }

    // Runs once per dialog showing. Until products load, getProductPrice may return null and the
    // label uses its fallback.
    // The form opening also wakes the sponsorship function, so the request answers sooner.
    LaunchedEffect(Unit) {
        BillingManager.refreshProducts()
        WarmUpSponsorship(this)
    }

    val pickLogo = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            // The picked image is cropped, uploaded and its URL saved in the draft.
            uploading.value = true
            scope.launch { uploadLogo(context, uri, logoState, uid, uploading) }
            // Choosing a new logo clears the agreement, so the user must tick the box again for
            // the changed ad. Text edits do not clear it.
            accepted = false
        }
    }

    // Unparsable or empty input becomes 0, which fails the 1..90 check and so disables the confirm
    // button.
    val daysInt = days.toIntOrNull() ?: 0
    // With adCreditsPerDay 50 and days "7", total is 350. If the wallet holds 200, shortfall is
    // 150; if it holds 400, shortfall is 0.
    val total = creator.adCreditsPerDay * daysInt
    // Watch own wallet for shortfall display.
    val myDoc by remember(sponsor.uid) { Repo.userFlow(sponsor.uid) }.collectAsState(initial = sponsor)
    val have = myDoc?.walletCredits ?: 0L
    val shortfall = (total - have).coerceAtLeast(0L)

    val valid = brand.isNotBlank() && text.isNotBlank() &&
        link.startsWith("https://") && link.length >= 12 &&
        daysInt in 1..90

    // Play installs buy the smallest recharge pack covering the shortfall (else the largest);
    // other installs pay the shortfall directly, at least 10.
    val buyCredits = if (activity != null && BillingManager.isInstalledFromPlayStore(activity)) {
        val needed = shortfall.toInt()
        // For a shortfall of 150, this picks the first pack of at least 150 in RECHARGE_PACKS
        // order. If none reaches it, the last pack is chosen.
        RECHARGE_PACKS.firstOrNull { it >= needed } ?: RECHARGE_PACKS.last()
    } else {
        // A shortfall of 4 becomes 10; a shortfall of 150 stays 150.
        shortfall.toInt().coerceAtLeast(10)
    }

    val buyLabel = if (activity != null && BillingManager.isInstalledFromPlayStore(activity)) {
        // Looks up the store price of the pack product. When that price is null, the label shows
        // buyCredits alone.
        val price = BillingManager.getProductPrice(BillingManager.creditsProductId(buyCredits))
        "\uD83E\uDE99 $buyCredits (${price ?: "\u20B9$buyCredits"})"
    } else {
        "\u20B9$buyCredits"
    }

    // The dialog stays while a booking runs.
    val dismiss = ConditionalAction(onDismiss, statusState, 0)
    AlertDialog(
        onDismissRequest = dismiss,
        title = { ProfileText(creator, 0).invoke(currentComposer, 0) },
        text = {
            Column {
                // Each keystroke saves a draft immediately, so closing the dialog keeps the fields
                // for the next time this creator is opened.
                CreditPurchaseContent(context, uid, total, have, shortfall, creator, brandState, textState, linkState,
                    daysState, pickLogo, uploading, logoState, statusState, formLabel(PromoTabLambdas.brandNameLabel), formLabel(PromoTabLambdas.adTextLabel),
                    formLabel(PromoTabLambdas.linkLabel), formLabel(PromoTabLambdas.daysLabel),
                    { ScreenItemsLambda(logoState as MutableState<Any?>, 2).invoke(this) })
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = accepted, onCheckedChange = { accepted = it })
                    Text("I agree to run this ad as described", fontSize = 13.sp)
                }
            }
        },
        // Short of credits, the button buys what is missing first (ending unpaid where no store
        // or checkout answers); otherwise it books at once.
        confirmButton = {
            BookingContent(valid && accepted, shortfall, activity, scope, buyCredits, uid, daysInt, context, creator, onDismiss,
                statusState, uploading, brandState, textState, linkState, logoState, buyLabel, total).invoke(currentComposer, 0)
        },
        dismissButton = {
            Button(onClick = dismiss) { Text("Cancel") }
        },
    )
}

/** A field label of the form (PromoTabLambdas), as the form takes it. */
@Suppress("UNCHECKED_CAST")
private fun formLabel(label: androidx.compose.runtime.internal.ComposableLambda) = label as @Composable () -> Unit

/**
 * Builds the key "<creator>.<field>" in the same store and format that the dialog's remember
 * blocks read. apply writes asynchronously, without blocking the UI thread.
 */
fun saveSponsorDraft(context: Context, creator: String, field: String?, value: String) {
    context.getSharedPreferences("sponsor_drafts", Context.MODE_PRIVATE).edit()
        .putString("$creator.$field", value).apply()
}

// Follower filter tiers: minimum follower count to chip label.
val followerTiers: List<Pair<Long, String>> =
    listOf(0L to "Any", 1_000L to "1K+", 10_000L to "10K+", 50_000L to "50K+", 100_000L to "1L+", 1_000_000L to "10L+")

@Composable
fun FilterChip(text: String, selected: Boolean, onClick: () -> Unit) {
    // The full package name is needed because this wrapper has the same name, so an unqualified
    // call would refer to itself.
    androidx.compose.material3.FilterChip(
        selected = selected,
        onClick = onClick,
        label = { Text(text) },
        colors = FilterChipDefaults.filterChipColors(
            labelColor = Muted,
            selectedContainerColor = Accent,
            selectedLabelColor = Color.White,
        ),
    )
}
