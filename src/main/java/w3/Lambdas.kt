/*
 * The minified build's merged lambda class w3 as the profile editor builds it: the ad-space card
 * (n_2 with the profile: the switch, which asks unverified creators to get verified, and the
 * daily price) and the account deletion button (n_2 with the scope: enabled once DELETE is typed,
 * it starts ToggleTask's deletion kind).
 */
package w3

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp
import app.profile.ToggleTask
import app.ui.WalletColors
import com.valnolia.app.data.Money
import com.valnolia.app.data.UserProfile
import kotlinx.coroutines.CoroutineScope

fun n_2(profile: UserProfile, enabled: MutableState<Boolean>, verifyPrompt: MutableState<Boolean>,
        rate: MutableState<String>): @Composable () -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text("Let sponsors hire me", modifier = Modifier.weight(1f))
        Switch(checked = enabled.value && profile.isVerified, onCheckedChange = {
            if (profile.isVerified) enabled.value = it else verifyPrompt.value = true
        })
    }
    if (enabled.value) {
        OutlinedTextField(rate.value, { text -> rate.value = text.filter { it.isDigit() }.take(5) }, Modifier.fillMaxWidth(),
            label = { Text("Price per day (credits = \u20B9)") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), singleLine = true)
        val amount = rate.value.toLongOrNull() ?: 0L
        Text("You earn ${Money.show(amount * 60 / 100L)}/day (60%). The sponsor's ad shows on ALL your reels while active.",
            color = WalletColors.TextSecondary, fontSize = 12.sp)
    }
}

fun n_2(scope: CoroutineScope, context: Context, confirmText: MutableState<String>,
        deleting: MutableState<Boolean>): @Composable () -> Unit = {
    Button(onClick = remember(scope, context) { ToggleTask(scope, deleting, context, 0) as () -> Unit },
        enabled = confirmText.value == "DELETE" && !deleting.value) {
        Text(if (deleting.value) "Deleting\u2026" else "Delete")
    }
}
