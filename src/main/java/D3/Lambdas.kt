/*
 * The minified build's merged lambda class D3 as the profile editor builds it: the restart block
 * of EditProfileScreen (e_2) and the contents of its verification-badge and sponsor-links cards
 * (p_2). Links are https only, at most five; they are saved with the profile.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package D3

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.billing.BillingManager
import app.profile.ui.EditProfile
import app.ui.WalletColors
import com.valnolia.app.MainActivity
import com.valnolia.app.data.SponsorLink
import com.valnolia.app.data.UserProfile
import kotlinx.coroutines.CoroutineScope
import java.text.SimpleDateFormat
import java.util.Locale

/** The restart block: PaymentSheetAction, whose kind 1 recomposes EditProfileScreen. */
typealias e_2 = app.wallet.PaymentSheetAction

/** Verification-badge card: the badge's end date, or its price and what it brings. */
fun p_2(profile: UserProfile, scope: CoroutineScope, activity: MainActivity, context: Context,
        saving: MutableState<Boolean>): @Composable () -> Unit = {
    if (profile.isVerified) {
        val until = profile.verifiedUntil?.toDate()
        Text("\u2714 Verified" + (until?.let { " until " + SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(it) } ?: ""))
    } else {
        val monthly = BillingManager.formattedPrice("verified_monthly")?.let { "$it/month" } ?: "\u20b929/month"
        Text("$monthly \u00b7 blue tick on your profile & reels \u00b7 earn from sponsors with ad space \u00b7 sponsor links in your bio",
            fontSize = 13.sp, color = WalletColors.TextSecondary)
    }
}

/** Sponsor-links card: the links with Remove, and for verified profiles a form to add one. */
fun p_2(profile: UserProfile, links: SnapshotStateList<SponsorLink>, context: Context, title: MutableState<String>,
        url: MutableState<String>): @Composable () -> Unit = {
    if (!profile.isVerified) {
        Text("Get the verification badge to add sponsor links.", fontSize = 13.sp, color = WalletColors.TextSecondary)
    }
    links.forEachIndexed { index, link ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(link.title)
                Text(link.url, fontSize = 12.sp, color = WalletColors.TextSecondary, maxLines = 1)
            }
            TextButton(onClick = { links.removeAt(index) }) { Text("Remove") }
        }
    }
    if (profile.isVerified && links.size < 5) {
        OutlinedTextField(title.value, { title.value = it }, Modifier.fillMaxWidth(), singleLine = true, label = { Text("Title") })
        OutlinedTextField(url.value, { url.value = it }, Modifier.fillMaxWidth(), singleLine = true, label = { Text("URL") })
        TextButton(onClick = {
            val address = url.value.trim()
            if (title.value.isBlank() || !address.startsWith("https://")) {
                EditProfile.showToast(context, "Enter a title and an https:// link")
            } else {
                links.add(SponsorLink(title.value.trim(), address))
                title.value = ""
                url.value = ""
            }
        }) { Text("+ Add link") }
    }
}
