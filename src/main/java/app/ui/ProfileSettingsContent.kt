/*
 * Small composable pieces for a profile and settings screen. Each one takes a MutableState owned
 * by its caller, and either reads its value to pick or count label text, or writes to it from a
 * button or text field. Because the value is read during composition, each piece redraws on its
 * own when the caller changes that state. Slot lambdas such as chips, content and label let the
 * caller supply the inner content while these functions keep the layout and wording.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valnolia.app.data.Comment
import com.valnolia.app.data.Sponsorship
import app.wallet.WalletColors

/**
 * The count uses String.length, so it counts UTF-16 units and an emoji may count as two. The 160
 * is only shown; nothing here cuts the text.
 */
@Composable
fun BioLabel(bio: MutableState<String>) {
    Text("Bio (${bio.value.length}/160)")
}

/**
 * There is no wrapping container, so the hint, the spacer and the FlowRow go straight into the
 * caller's layout. The chips wrap onto new rows with 6dp gaps both across and down.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SponsorDiscoverySection(chips: @Composable FlowRowScope.() -> Unit) {
    Text("Sponsors use this to find you.", color = WalletColors.Muted, fontSize = 12.sp)
    Spacer(Modifier.height(6.dp))
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        content = chips
    )
}

/**
 * Only an exact, case-sensitive "pending" status is counted. For example, statuses pending,
 * accepted and pending give "Requests to me (2)".
 */
@Composable
fun RequestsToMeLabel(sponsorships: MutableState<List<Sponsorship>>) {
    Text("Requests to me (${sponsorships.value.count { it.status == "pending" }})")
}

/**
 * It shows the character count over 300 only and never changes or limits the text.
 */
@Composable
fun TextLengthCounter(text: MutableState<String>) {
    Text("${text.value.length}/300")
}

// Closes the dialog that owns the given visibility state.
@Composable
fun DialogCloseButton(visible: MutableState<Boolean>, content: @Composable RowScope.() -> Unit) {
    // The click only sets the flag to false. Any saving or cleanup must come from whoever owns the
    // state.
    Button(onClick = { visible.value = false }, content = content)
}

/**
 * The label names the action the tap will take, not the current state. So a blocked user shows
 * "Unblock" in white, and otherwise "Block" appears in the fixed accent color.
 */
@Composable
fun BlockToggleLabel(blocked: MutableState<Boolean>) {
    Text(
        if (blocked.value) "Unblock" else "Block",
        color = if (blocked.value) Color.White else Color(0xFFFF6B6B)
    )
}

/**
 * Any non-null Comment switches to reply wording. The comment's own fields are not read here.
 */
@Composable
fun CommentInputPlaceholder(replyingTo: MutableState<Comment?>) {
    Text(if (replyingTo.value != null) "Write a reply…" else "Add a comment…")
}

// Account deletion warning with a confirmation field.
@Composable
fun DeleteAccountConfirmation(confirmText: MutableState<String>, label: @Composable () -> Unit) {
    // Typed text is only stored in confirmText, and nothing here compares it with a required
    // value.
    Column {
        Text("This permanently deletes your profile, photo, reels, comments, likes, followers and login. It can't be undone.")
        Spacer(modifier = Modifier.height(6.dp))
        Text("Unused wallet credits and earnings not yet withdrawn will be lost — withdraw them first. Payment records are kept as required by law.", color = WalletColors.Muted, fontSize = 12.sp)
        Spacer(modifier = Modifier.height(10.dp))
        OutlinedTextField(
            value = confirmText.value,
            onValueChange = { confirmText.value = it },
            label = label,
            singleLine = true
        )
    }
}
