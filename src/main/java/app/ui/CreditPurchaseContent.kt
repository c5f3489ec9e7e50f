/*
 * Builds a scrolling form for a credit-paid request to another user. Four text fields write
 * straight into caller-held states, and a preview box shows a spinner, a remote image or the
 * title's first letter. Below the form come the credit totals, an optional money line, a shortfall
 * prompt, the hold and refund terms, and an optional progress notice. The caller owns every state
 * and the image picker launcher. This composable only launches the picker: loadingState,
 * imageUrlState and noticeState are read here but never set here, so the caller's picker callback
 * must update them for the preview to change.
 */
package app.ui

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valnolia.app.data.Money
import com.valnolia.app.data.UserProfile
import app.image.RemoteImage
import app.wallet.WalletColors

/**
 * total, balance and shortfall are credit amounts. They are only displayed or compared with zero
 * here, never combined.
 */
@Composable
fun CreditPurchaseContent(context: Context, userId: String, total: Long, balance: Long, shortfall: Long,
    recipient: UserProfile, titleState: MutableState<String>, descriptionState: MutableState<String>,
    linkState: MutableState<String>, notesState: MutableState<String>, imagePicker: ManagedActivityResultLauncher<String, Uri?>, loadingState: MutableState<Boolean>,
    imageUrlState: MutableState<String>, noticeState: MutableState<String?>,
    titleLabel: @Composable () -> Unit, descriptionLabel: @Composable () -> Unit, linkLabel: @Composable () -> Unit,
    notesLabel: @Composable () -> Unit, imageButtonContent: @Composable RowScope.() -> Unit) {
    // Scrolling keeps the lower lines reachable when the fields and notices are taller than the
    // space given.
    Column(Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // The /24 counter is display only, and onValueChange stores whatever is typed, even past
        // 24 characters.
        TextField(titleState.value, onValueChange = FieldUpdater(titleState, context, userId, 0), label = titleLabel,
            supportingText = { Text("${titleState.value.length}/24") }, singleLine = true)
        // maxLines limits the field to two visible lines, not the number of characters. The /70
        // counter is advisory like the one above.
        TextField(descriptionState.value, onValueChange = FieldUpdater(descriptionState, context, userId, 1), label = descriptionLabel,
            supportingText = { Text("${descriptionState.value.length}/70") }, maxLines = 2)
        // The Uri keyboard type only changes the on-screen keyboard and does not check the link.
        TextField(linkState.value, onValueChange = FieldUpdater(linkState, context, userId, 2), label = linkLabel,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri), singleLine = true)
        Text("Full website link only (no bit.ly). Links are checked for malware, phishing, betting and adult content before your ad is sent.", color = WalletColors.Muted, fontSize = 11.sp)
        // The Number keyboard is a hint to the input method, so pasted or hardware-typed letters
        // can still reach notesState.
        TextField(notesState.value, onValueChange = FieldUpdater(notesState, context, userId, 3), label = notesLabel,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), singleLine = true)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                Modifier.size(44.dp).clip(RoundedCornerShape(10.dp)).background(WalletColors.Surface),
                contentAlignment = Alignment.Center
            ) {
                // The order of checks sets priority: loading beats an existing image URL, and an
                // image beats the letter fallback.
                if (loadingState.value) {
                    CircularProgressIndicator(Modifier.size(20.dp), color = WalletColors.Accent, strokeWidth = 2.dp)
                } else if (imageUrlState.value.isNotBlank()) {
                    RemoteImage(imageUrlState.value, null, Modifier.size(44.dp))
                } else {
                    // take(1) gives the first UTF-16 unit. "Acme" shows "A", while an empty title
                    // or one starting with a space shows "?".
                    Text(titleState.value.take(1).let { if (it.isBlank()) "?" else it }, fontWeight = FontWeight.Bold)
                }
            }
            Button(onClick = { imagePicker.launch("image/*") }, content = imageButtonContent)
        }
        // The raw credit numbers are interpolated, for example "Total: 🪙 500 · Balance: 🪙 320".
        Text("Total: 🪙 $total  ·  Balance: 🪙 $balance", color = WalletColors.Highlight, fontWeight = FontWeight.Bold)
        // Outside India the total is also shown as money.
        if (!Money.isIndia()) {
            Text("Total " + Money.show(total), color = WalletColors.Muted, fontSize = 12.sp)
        }
        // shortfall is used as passed, not recomputed from total and balance. Zero or a negative
        // value hides this line.
        if (shortfall > 0) {
            Text("You need 🪙 $shortfall more. Pay the difference here — your details stay filled in.", color = WalletColors.Muted, fontSize = 12.sp)
        }
        // The recipient's name is read at every recomposition, so the text follows the profile
        // that is passed in.
        Text("Credits are held until ${recipient.name} accepts; refunded if declined or not answered in 72h.", color = WalletColors.Muted, fontSize = 12.sp)
        // A null notice hides the whole row. A non-null notice is shown next to an indeterminate
        // spinner until the caller clears it.
        noticeState.value?.let { notice ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                CircularProgressIndicator(Modifier.size(16.dp), color = WalletColors.Accent, strokeWidth = 2.dp)
                Spacer(Modifier.width(8.dp))
                Text(notice, fontSize = 13.sp)
            }
        }
    }
}
