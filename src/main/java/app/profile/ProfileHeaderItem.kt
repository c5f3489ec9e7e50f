/*
 * Renders the header at the top of a profile's lazy list from one UserProfile snapshot and the
 * flags passed in at construction. The invoke operator is an extension on LazyGridItemScope, so it
 * can only be called inside a lazy grid item. It lays out one centered column from top to bottom:
 * handle bar, avatar and name, counts, optional chips for credits, chat unlock, bio and sponsors,
 * then the action buttons. isOwnProfile picks between two button sets and decides whether the chat
 * chip reads the repository. following and bookingState are state owned by the caller; the click
 * actions here receive them and can change them.
 */
package app.profile

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.wallet.WalletClickAction
import app.billing.BillingManager
import app.profile.ui.FormatCountText
import app.reel2.Avatar
import app.reel2.OpenBookingDialog
import app.ui.NavigateAction
import app.ui.ScreenItemsLambda
import app.ui.SponsorStatsContent
import app.ui.SponsorshipScreenLambda
import app.share.ShareOwnProfileAction
import app.theme.CategoryColor
import app.theme.FollowingColor
import app.theme.GoldColor
import app.theme.MutedColor
import app.theme.PrimaryColor
import com.valnolia.app.data.Money
import com.valnolia.app.data.Repo
import com.valnolia.app.data.Sponsor
import com.valnolia.app.data.UserProfile
import com.valnolia.app.data.formatCount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOf

/**
 * Header item of the profile list: handle, avatar, stats, DM unlock info,
 * sponsor info and the action buttons for the own or another user's profile.
 */
class ProfileHeaderItem(
    val profile: UserProfile,
    val userId: String,
    val isOwnProfile: Boolean,
    val navController: NavController,
    val context: Context,
    val scope: CoroutineScope,
    val following: MutableState<Boolean>,
    val bookingState: MutableState<Boolean>,
) {
    /**
     * FlowRow is an experimental layout API, so the opt-in is needed for the sponsor-link row
     * further down.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun LazyGridItemScope.invoke() {
        // statusBarsPadding comes before padding(16.dp), so content starts below the status bar
        // and then gets a further 16dp inset.
        Column(
            modifier = Modifier.statusBarsPadding().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The top bar is a spacer, the handle, a second spacer and an optional trailing block.
            // The two weighted spacers split the free width equally, which centers the handle and
            // badge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only another user's profile has a back button. The own profile is shown without
                // one, so it needs no balancing spacer on the right.
                if (!isOwnProfile) {
                    // The click handler is remembered and keyed on navController, so recomposition
                    // reuses the same action object until the controller changes.
                    IconButton(onClick = remember(navController) { NavigateAction(navController, 17) }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
                Spacer(Modifier.weight(1f))
                Text(
                    text = "@${profile.username}",
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                )
                // The badge and its 4dp gap are part of the centered group, so the handle shifts
                // slightly left when the badge is shown.
                if (profile.isVerified) {
                    Spacer(Modifier.width(4.dp))
                    Icon(
                        imageVector = Icons.Filled.CheckCircle,
                        contentDescription = "Verified",
                        modifier = Modifier.size(18.dp),
                        tint = Color(0xFF3DA9FC),
                    )
                }
                Spacer(Modifier.weight(1f))
                if (isOwnProfile) {
                    // My messages: the inbox, where who may message me is set (no taller than the handle)
                    Icon(Icons.Filled.Email, contentDescription = "Messages",
                        modifier = Modifier.size(22.dp).clickable(onClick = remember(navController) { NavigateAction(navController, 11) }))
                }
                if (!isOwnProfile) {
                    // Balances the back button so the handle stays centered
                    Spacer(Modifier.width(48.dp))
                }
            }
            Spacer(Modifier.height(12.dp))
            // Avatar receives the photo URL, the display name and a size of 92.
            Avatar(profile.photoUrl, profile.name, 92)
            Spacer(Modifier.height(8.dp))
            Text(
                text = profile.name,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
            // A blank or whitespace-only category hides the chip entirely.
            if (profile.category.isNotBlank()) {
                // Modifier order matters here. The outer top padding sits outside the pill, clip
                // makes the tinted background rounded, and the inner padding spaces the text
                // inside the tint.
                Text(
                    text = profile.category,
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(CategoryColor.copy(alpha = 0.12f))
                        .padding(horizontal = 8.dp, vertical = 2.dp),
                    color = CategoryColor,
                    fontSize = 12.sp,
                )
            }
            Spacer(Modifier.height(12.dp))
            // FormatCountText renders each count with its label, and the three entries are spaced
            // 28dp apart.
            Row(horizontalArrangement = Arrangement.spacedBy(28.dp)) {
                FormatCountText(num = profile.reelsCount, label = "Reels")
                FormatCountText(num = profile.followers, label = "Followers")
                FormatCountText(num = profile.following, label = "Following")
            }
            // The credits pill appears only when giftedCredits is strictly positive; zero hides
            // it.
            if (profile.giftedCredits > 0L) {
                Spacer(Modifier.height(10.dp))
                // clip, background and border all use the same 20dp rounded shape, so the fill and
                // outline line up.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(20.dp))
                        .background(GoldColor.copy(alpha = 0.12f))
                        .border(1.dp, GoldColor.copy(alpha = 0.6f), RoundedCornerShape(20.dp))
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "🪙 Showered ",
                        color = GoldColor,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Text(
                        text = Money.show(profile.giftedCredits),
                        color = Color.White,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Text(
                        text = " worth to creators",
                        color = Color.White.copy(alpha = 0.85f),
                        fontSize = 13.sp,
                    )
                }
            }
            // The chat-unlock chip needs both conditions. With "supporters" privacy but a minimum
            // of zero, nothing is shown.
            if (profile.dmPrivacy == "supporters" && profile.dmShowerMin > 0L) {
                // The flow is remembered and keyed on userId and isOwnProfile, so it is created
                // once per profile instead of on every recomposition. On the own profile a
                // constant flowOf(0L) avoids querying the repository, because that total is never
                // displayed.
                val supportFlow = remember(userId, isOwnProfile) {
                    if (isOwnProfile) {
                        flowOf(0L)
                    } else {
                        Repo.mySupportTotalFlow(userId)
                    }
                }
                // Until the repository flow emits, the total reads as 0. The chip first shows the
                // full minimum as remaining, then updates.
                val supporterTotal by supportFlow.collectAsState(initial = 0L)
                Spacer(Modifier.height(8.dp))
                // The chip is clickable only on another user's profile. On the own profile,
                // enabled=false turns the tap off.
                Column(
                    modifier = Modifier
                        .clip(RoundedCornerShape(14.dp))
                        .background(PrimaryColor.copy(alpha = 0.1f))
                        .border(1.dp, PrimaryColor.copy(alpha = 0.5f), RoundedCornerShape(14.dp))
                        .clickable(
                            enabled = !isOwnProfile,
                            onClick = remember(navController, userId) { ChatOpener(navController, userId, 0) },
                        )
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = "💬 Chat unlocks at 🪙 ${formatCount(profile.dmShowerMin)} showered",
                        color = Color.White,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    // There are three outcomes. The owner sees a hint about where the limit is
                    // set, a visitor who reached the minimum sees the unlocked line, and everyone
                    // else sees their progress.
                    if (isOwnProfile) {
                        Text(
                            text = "Fans see this limit. Change it in Messages → Who can message you.",
                            color = MutedColor,
                            fontSize = 11.sp,
                        )
                    } else if (supporterTotal >= profile.dmShowerMin) {
                        // The comparison is >=, so a supporter whose total exactly equals
                        // dmShowerMin already counts as unlocked.
                        Text(
                            text = "✅ Unlocked: tap to message",
                            color = GoldColor,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    } else {
                        // This branch runs only when supporterTotal is below the minimum, so
                        // remaining is positive. For example, with a minimum of 500 and a total of
                        // 120, remaining is 380, and the line shows formatCount(120) and
                        // formatCount(380).
                        val remaining = profile.dmShowerMin - supporterTotal
                        Text(
                            text = "You: 🪙 ${formatCount(supporterTotal)} · 🪙 ${formatCount(remaining)} to go",
                            color = GoldColor,
                            fontSize = 12.sp,
                        )
                    }
                }
            }
            // A blank bio takes no space at all, because its spacer sits inside the same check.
            if (profile.bio.isNotBlank()) {
                Spacer(Modifier.height(10.dp))
                Text(
                    text = profile.bio,
                    color = Color.White.copy(alpha = 0.9f),
                    fontSize = 14.sp,
                )
            }
            // Sponsor links are shown only on verified profiles, even when the list is non-empty.
            if (profile.isVerified && profile.sponsorLinks.isNotEmpty()) {
                Spacer(Modifier.height(10.dp))
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // The lambda is invoked with the FlowRow scope as its receiver, so whatever it
                    // emits wraps across rows with 8dp gaps in both directions.
                    SponsorshipScreenLambda(4, profile, context).invoke(this, currentComposer, 0)
                }
            }
            // Copying the property into a local lets the null check smart-cast it, so brandName
            // can be read below without a null-safe call.
            val activeSponsor: Sponsor? = profile.activeSponsor
            if (activeSponsor != null) {
                Spacer(Modifier.height(10.dp))
                Text(
                    text = "Sponsored by ${activeSponsor.brandName}",
                    color = GoldColor,
                    fontSize = 12.sp,
                )
            }
            Spacer(Modifier.height(14.dp))
            // The own profile gets two rows of two buttons each, plus a verification prompt when
            // the profile is not yet verified.
            if (isOwnProfile) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedButton(onClick = remember(navController) { NavigateAction(navController, 18) }) {
                        Text("Edit profile")
                    }
                    Button(
                        onClick = remember(navController) { NavigateAction(navController, 19) },
                        colors = ButtonDefaults.buttonColors(containerColor = PrimaryColor),
                    ) {
                        Text("Wallet")
                    }
                }
                Spacer(Modifier.height(8.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedButton(onClick = remember(navController) { NavigateAction(navController, 20) }) {
                        Text("Settings")
                    }
                    OutlinedButton(onClick = remember(context, profile) { ShareOwnProfileAction(context, profile, 1) }) {
                        Text("Share profile")
                    }
                }
                // This prompt matches the sponsor-link check above: unverified profiles are
                // offered the badge that enables sponsor links.
                if (!profile.isVerified) {
                    Spacer(Modifier.height(10.dp))
                    // When the billing price is available, "/month" is appended to it, so a
                    // returned "₹49" becomes "₹49/month". When the price is null, the fixed
                    // fallback string is shown instead.
                    val price = BillingManager.getProductPrice("verified_monthly")?.plus("/month") ?: "₹29/month"
                    Text(
                        text = "Get the ✔ badge for $price to add sponsor links in your bio →",
                        modifier = Modifier.clickable(
                            onClick = remember(navController) { NavigateAction(navController, 21) },
                        ),
                        color = PrimaryColor,
                        fontSize = 13.sp,
                    )
                }
            } else {
                // On another user's profile, two weighted buttons share the row width equally, and
                // the share icon keeps its natural size at the end.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The remember keys cover everything the action captures, so the handler is
                    // rebuilt only when the scope, user or state holder changes.
                    Button(
                        onClick = remember(scope, userId, following) {
                            WalletClickAction(scope, userId, following, 11)
                        },
                        modifier = Modifier.weight(1f),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = if (following.value) FollowingColor else PrimaryColor,
                        ),
                    ) {
                        // Reading following.value in the colors line above makes the button
                        // recompose when the state flips. The content lambda receives the same
                        // state, so its label can follow the state as well.
                        ScreenItemsLambda(following as MutableState<Any?>, 14).invoke(this, currentComposer, 0)
                    }
                    // This is the same chat action as the unlock chip, built with 1 instead of 0.
                    OutlinedButton(
                        onClick = remember(navController, userId) { ChatOpener(navController, userId, 1) },
                        modifier = Modifier.weight(1f),
                    ) {
                        Text("Message")
                    }
                    // This action is keyed on context, profile and userId, which are the three
                    // values it captures.
                    IconButton(
                        onClick = remember(context, profile, userId) { WalletClickAction(context, profile, userId) },
                    ) {
                        Icon(Icons.Filled.Share, contentDescription = "Share")
                    }
                }
                // The ad-space block appears only on another user's profile, and only when ad
                // space is enabled and the profile is verified.
                if (profile.adSpaceEnabled && profile.isVerified) {
                    Spacer(Modifier.height(8.dp))
                    // A free slot shows the gold booking button, and a slot with an active sponsor
                    // shows a muted notice instead. The two are never shown together.
                    if (profile.activeSponsor == null) {
                        Button(
                            onClick = remember { OpenBookingDialog(bookingState, 12) },
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = GoldColor,
                                contentColor = Color.Black,
                            ),
                        ) {
                            // The button content is drawn by a lambda that receives the profile,
                            // invoked with the button's row scope as its receiver.
                            SponsorStatsContent(profile, 3).invoke(this, currentComposer, 0)
                        }
                    } else {
                        // An active sponsor is also named in the gold "Sponsored by" line above,
                        // so this notice only explains why booking is not offered.
                        Text(
                            text = "Ad space is currently booked",
                            color = MutedColor,
                            fontSize = 12.sp,
                        )
                    }
                }
            }
        }
    }
}
