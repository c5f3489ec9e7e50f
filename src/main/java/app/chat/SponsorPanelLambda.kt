/*
 * Composable lambda classes that draw chat, comment, delete-confirm and sponsor-settings controls
 * from the scope, context and MutableState values passed to their constructors. Each `invoke`
 * builds its click or change handler inside `remember`, keyed on the captured values, so
 * recomposition reuses the same handler until one of those keys changes. The sponsor panel reads
 * `profile.isVerified` and three shared states. Those states decide whether the switch appears on,
 * whether the verify prompt appears, and whether the rate field and earnings line are shown.
 */
package app.chat

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.billing.BillingManager
import app.ui.CommentButtonContents
import app.ui.ShowPromptAction
import app.ui.actions.LaunchAction
import app.ui.common.ProfileToggle
import app.ui.common.ScreenItemContent
import app.ui.common.StateSetter
import app.ui.settings.SettingsAction
import app.ui.settings.SettingsContents
import app.ui.theme.MutedText
import com.valnolia.app.data.ChatMessage
import com.valnolia.app.data.Comment
import com.valnolia.app.data.Money
import com.valnolia.app.data.Reel
import com.valnolia.app.data.UserProfile
import kotlinx.coroutines.CoroutineScope

// --- Lambda implementations ---

class UnsendButtonLambda(
    private val scope: CoroutineScope,
    private val chatId: String,
    private val message: ChatMessage,
    private val selectedMessage: MutableState<ChatMessage?>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The handler is recreated only when `scope`, `chatId` or `message` changes;
        // `selectedMessage` is captured but is not a key.
        Button(
            onClick = remember(scope, chatId, message) { LaunchAction(scope, chatId, message, selectedMessage, 3) },
            content = ChatButtonContents.unsendLabel
        )
    }
}

class CommentActionButtonLambda(
    private val scope: CoroutineScope,
    private val reel: Reel,
    private val comment: Comment,
    private val pendingDelete: MutableState<Comment?>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Button(
            onClick = remember(scope, reel, comment) { LaunchAction(scope, reel, comment, pendingDelete, 5) },
            content = CommentButtonContents.deleteLabel
        )
    }
}

class DeleteConfirmButtonLambda(
    private val scope: CoroutineScope,
    private val context: Context,
    private val confirmText: MutableState<String>,
    private val deleting: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Only enabled once "DELETE" is typed and no delete is running.
        val enabled = confirmText.value == "DELETE" && !deleting.value
        // The match is exact and case-sensitive: "delete" or "DELETE " leaves the button disabled.
        // The button also stays disabled while `deleting` is true, so a second delete cannot start
        // mid-run.
        Button(
            onClick = remember(scope, context) { SettingsAction(scope, deleting, context, 0) },
            enabled = enabled,
            content = ScreenItemContent(deleting, 12)
        )
    }
}

class SponsorPanelLambda(
    private val profile: UserProfile,
    private val sponsorsEnabled: MutableState<Boolean>,
    private val verifyPrompt: MutableState<Boolean>,
    private val rateText: MutableState<String>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Let sponsors hire me", modifier = Modifier.weight(1f))
            // The switch shows off for an unverified profile even when `sponsorsEnabled` is true,
            // because both conditions must hold.
            Switch(
                checked = sponsorsEnabled.value && profile.isVerified,
                onCheckedChange = remember(profile) { ProfileToggle(profile, verifyPrompt, sponsorsEnabled, 4) }
            )
        }
        if (!profile.isVerified) {
            // When `BillingManager.getProductPrice` returns null, the fixed fallback string is used.
            // Otherwise "/month" is appended to the returned price.
            val price = BillingManager.getProductPrice("verified_monthly")?.plus("/month") ?: "\u20b929/month"
            Text(
                "\ud83d\udcb0 Brands pay creators to show their ad on reels. Get the \u2714 verified badge ($price) to switch this on and start earning from sponsors.",
                color = MutedText,
                fontSize = 12.sp
            )
            Spacer(Modifier.height(6.dp))
            Button(
                onClick = remember { ShowPromptAction(verifyPrompt, 10) },
                content = SettingsContents.verifyButton
            )
        }
        // This block depends only on `sponsorsEnabled`, not on verification, so the rate field
        // appears whenever that state is true.
        if (sponsorsEnabled.value) {
            OutlinedTextField(
                value = rateText.value,
                onValueChange = remember { StateSetter(rateText, 26) },
                modifier = Modifier.fillMaxWidth(),
                label = SettingsContents.rateLabel,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true
            )
            // Empty or non-numeric input counts as 0. Integer math truncates: 250 gives 250*60/100
            // = 150, and 99 gives 5940/100 = 59.
            val amount = rateText.value.toLongOrNull() ?: 0L
            // The creator keeps 60% of the daily rate.
            Text(
                "You earn ${Money.show(amount * 60 / 100L)}/day (60%). The sponsor's ad shows on ALL your reels while active.",
                color = MutedText,
                fontSize = 12.sp
            )
        }
    }
}
