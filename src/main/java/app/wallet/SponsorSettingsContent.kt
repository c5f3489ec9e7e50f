/*
 * Renders one of three wallet settings sections chosen by mode, reading and writing state that the
 * caller owns. The untyped parameters mean different things in each section. In the badge section
 * state is read as a Boolean flag and payload is cast to MainActivity, while in the links section
 * state holds the title text and payload is the link list. Clicks pass these same objects on to
 * submitRequest, payWithCredits, addSponsorLink or BillingManager, so callers must pass the types
 * the chosen mode expects, or the casts throw ClassCastException.
 */
package app.wallet

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Verified
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import com.valnolia.app.MainActivity
import com.valnolia.app.data.SponsorLink
import com.valnolia.app.data.UserProfile
import app.billing.BillingManager
import app.theme.WalletColors
import app.profile.IndexRemover
import java.text.SimpleDateFormat
import java.util.Locale

// mode picks the section: SUBMIT_BUTTON = confirm button, BADGE_SECTION = verification badge,
// anything else (LINKS_SECTION) = sponsor links
internal const val SUBMIT_BUTTON = 0
internal const val BADGE_SECTION = 1
internal const val LINKS_SECTION = 2

@Composable internal fun SponsorSettingsContent(mode: Int, context: Context, state: MutableState<Any?>, profile: Any, extra: Any, payload: Any) {
    when (mode) {
        SUBMIT_BUTTON -> {
            // Passes all five arguments straight to submitRequest; nothing is cast here, so this
            // section accepts any types.
            TextButton(onClick = { submitRequest(state, extra, payload, profile, context) }) { Text("Submit") }
        }
        BADGE_SECTION -> {
            val user = profile as UserProfile
            if (user.isVerified) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(Icons.Filled.Verified, null, tint = Color(0xFF3DA9FC))
                    Spacer(Modifier.width(6.dp))
                    // Formats as day, abbreviated month and four-digit year in the device locale.
                    val fmt = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
                    Text("Verified until ${fmt.format(user.verifiedUntil!!.toDate())}")
                }
            } else {
                // Uses the store price for verified_monthly with a per-month suffix when
                // BillingManager returns one, otherwise the fixed label.
                val monthly = BillingManager.getProductPrice("verified_monthly")?.let { "$it/month" } ?: "₹29/month"
                Text("$monthly · blue tick on your profile & reels · earn from sponsors with ad space · sponsor links in your bio", fontSize = 13.sp, color = WalletColors.MutedText)
                Spacer(Modifier.height(8.dp))
                val activity = payload as MainActivity
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Both buttons are disabled while state holds true, so neither action can be
                    // started again during that time.
                    Button(
                        onClick = { BillingManager.launchSubscription(activity, "verified_monthly") },
                        enabled = !(state.value as Boolean),
                        colors = ButtonDefaults.buttonColors(containerColor = WalletColors.Accent)
                    ) { Text("Get verified", fontSize = 12.sp, fontWeight = FontWeight.Medium) }
                    // The credits option appears only when walletCredits is at least 29, so 28
                    // hides it and 29 shows it.
                    if (user.walletCredits >= 29) {
                        OutlinedButton(
                            onClick = { payWithCredits(extra, state, context) },
                            enabled = !(state.value as Boolean)
                        ) { Text("Pay with credits", fontSize = 12.sp, fontWeight = FontWeight.Medium) }
                    }
                }
            }
        }
        else -> {
            val user = profile as UserProfile
            // Unverified users see only this prompt, but their existing links are still listed
            // below and can be removed.
            if (!user.isVerified) {
                Text("Get the verification badge to add sponsor links.", fontSize = 13.sp, color = WalletColors.MutedText)
            } else {
                Text("Every link is safety-checked (malware, phishing, betting, adult content, short links). Unsafe links are removed automatically.", fontSize = 12.sp, color = WalletColors.MutedText)
            }
            @Suppress("UNCHECKED_CAST")
            val userLinks = payload as SnapshotStateList<SponsorLink>
            // Each Remove button captures its index during composition. Removing shifts later
            // items down, and the list change triggers recomposition, so the indices are fresh
            // before the next tap: removing index 1 of three links turns the old index 2 into 1.
            userLinks.forEachIndexed { index, link ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(link.title, fontWeight = FontWeight.Medium)
                        Text(link.url, fontSize = 12.sp, color = WalletColors.MutedText, maxLines = 1)
                    }
                    IconButton(onClick = IndexRemover(userLinks, index)) { Text("Remove", color = MaterialTheme.colorScheme.error, fontSize = 11.sp) }
                }
            }
            // The inputs appear only for verified users with fewer than 5 links, so this form
            // cannot add a sixth link, and at 5 the inputs stay hidden until one is removed.
            if (user.isVerified && userLinks.size < 5) {
                @Suppress("UNCHECKED_CAST")
                val urlState = extra as MutableState<Any?>
                // Title text lives in state and URL text lives in extra, so typed values survive
                // recomposition and addSponsorLink receives both holders.
                TextField(value = state.value as String, onValueChange = { state.value = it }, modifier = Modifier.fillMaxWidth(), singleLine = true, label = { Text("Title") })
                TextField(value = urlState.value as String, onValueChange = { urlState.value = it }, modifier = Modifier.fillMaxWidth(), singleLine = true, label = { Text("URL") }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri))
                TextButton(
                    onClick = { addSponsorLink(userLinks, state, urlState, context) }
                ) { Text("Save") }
            }
        }
    }
}
