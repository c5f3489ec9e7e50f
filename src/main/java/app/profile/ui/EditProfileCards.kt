/*
 * The contents of the profile editor's cards and its account deletion button: the username card
 * (UsernameSection), the verification-badge and sponsor-links cards (SponsorSettingsContent's
 * sections; links are saved with the profile), the ad-space card (SponsorPanelLambda, whose switch
 * asks unverified creators to get verified, and the daily price) and the account deletion button
 * (DeleteConfirmButtonLambda, enabled once DELETE is typed).
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.profile.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.chat.DeleteConfirmButtonLambda
import app.chat.SponsorPanelLambda
import app.reel2.UsernameSection
import app.wallet.BADGE_SECTION
import app.wallet.LINKS_SECTION
import app.wallet.SponsorSettingsContent
import com.valnolia.app.MainActivity
import com.valnolia.app.data.SponsorLink
import com.valnolia.app.data.UserProfile
import kotlinx.coroutines.CoroutineScope

/** Username card: the name field with its availability status, and its change button. */
fun usernameCard(profile: UserProfile, scope: CoroutineScope, context: Context, name: MutableState<String>,
                 status: MutableState<String?>, checking: MutableState<Boolean>,
                 saving: MutableState<Boolean>): @Composable () -> Unit =
    { UsernameSection(profile, scope, context, name, status, checking, saving)() }

/**
 * Verification-badge card: SponsorSettingsContent's badge section (its end date, or its price with Get
 * verified and Pay with credits).
 */
@Suppress("UNCHECKED_CAST")
fun verificationCard(profile: UserProfile, scope: CoroutineScope, activity: MainActivity, context: Context,
                     saving: MutableState<Boolean>): @Composable () -> Unit = {
    SponsorSettingsContent(BADGE_SECTION, context, saving as MutableState<Any?>, profile, scope, activity)
}

/**
 * Sponsor-links card: SponsorSettingsContent's links section (the links with Remove, and for verified
 * profiles a form to add one).
 */
@Suppress("UNCHECKED_CAST")
fun sponsorLinksCard(profile: UserProfile, links: SnapshotStateList<SponsorLink>, context: Context,
                     title: MutableState<String>, url: MutableState<String>): @Composable () -> Unit = {
    SponsorSettingsContent(LINKS_SECTION, context, title as MutableState<Any?>, profile, url, links)
}

fun adSpaceCard(profile: UserProfile, enabled: MutableState<Boolean>, verifyPrompt: MutableState<Boolean>,
                rate: MutableState<String>): @Composable () -> Unit =
    { SponsorPanelLambda(profile, enabled, verifyPrompt, rate)() }

fun deleteAccountButton(scope: CoroutineScope, context: Context, confirmText: MutableState<String>,
                        deleting: MutableState<Boolean>): @Composable () -> Unit =
    { DeleteConfirmButtonLambda(scope, context, confirmText, deleting)() }
