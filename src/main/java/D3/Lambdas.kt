/*
 * The minified build's merged lambda class D3 as the profile editor builds it: the restart block
 * of EditProfileScreen (e_2) and the contents of its verification-badge and sponsor-links cards
 * (p_2, SponsorSettingsContent's sections). Links are saved with the profile.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package D3

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavHostController
import app.profile.ui.EditProfile
import app.wallet.SponsorSettingsContent
import com.valnolia.app.MainActivity
import com.valnolia.app.data.SponsorLink
import com.valnolia.app.data.UserProfile
import kotlinx.coroutines.CoroutineScope

/** The restart block: PaymentSheetAction, whose kind 1 recomposes EditProfileScreen. */
typealias e_2 = app.wallet.PaymentSheetAction

/** Verification-badge card: SponsorSettingsContent's badge section (its end date, or its price with Get verified and Pay with credits). */
@Suppress("UNCHECKED_CAST")
fun p_2(profile: UserProfile, scope: CoroutineScope, activity: MainActivity, context: Context,
        saving: MutableState<Boolean>): @Composable () -> Unit = {
    SponsorSettingsContent(1, context, saving as MutableState<Any?>, profile, scope, activity)
}

/** Sponsor-links card: SponsorSettingsContent's links section (the links with Remove, and for verified profiles a form to add one). */
@Suppress("UNCHECKED_CAST")
fun p_2(profile: UserProfile, links: SnapshotStateList<SponsorLink>, context: Context, title: MutableState<String>,
        url: MutableState<String>): @Composable () -> Unit = {
    SponsorSettingsContent(2, context, title as MutableState<Any?>, profile, url, links)
}
