/*
 * Renders one of two Compose pieces, chosen by which public constructor built the object. One is a
 * reel action text button that is disabled while its busy flag is set. The other is a username
 * editor that normalizes the input, runs a check on it and then offers a save button. Both
 * constructors feed one private constructor with generic slots, which invoke casts back according
 * to kind.
 */
package app.reel2

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.profile.UsernameCheckAction
import app.profile.UsernameFieldLabel
import app.profile.UsernameFieldPrefix
import app.profile.UsernameStatusText
import app.ui.actions.UsernameChangeClick
import app.ui.shared.DeleteButtonLabel
import app.ui.shared.ChangeUsernameLabel
import app.ui.theme.Accent
import app.ui.theme.TextMuted
import com.valnolia.app.data.Reel
import com.valnolia.app.data.UserProfile
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

/**
 * Each public constructor puts its arguments into these slots in a fixed order. The casts in
 * invoke must mirror that order, or they throw ClassCastException.
 */
class UsernameSection private constructor(
    private val kind: Int,
    private val owner: Any,
    private val subject: Any,
    private val context: Context,
    private val firstExtra: Any,
    private val secondExtra: Any,
    private val state: MutableState<*>,
    private val otherState: MutableState<*>
) {

    /**
     * Kind 0 (the delete-reel button) puts the scope in owner, the reel in subject, the two
     * callbacks in the extras, the busy flag in state and the confirm dialog's flag in otherState.
     */
    constructor(
        busyState: MutableState<Boolean>,
        confirmState: MutableState<*>,
        scope: CoroutineScope,
        context: Context,
        reel: Reel,
        onDismiss: () -> Unit,
        onDeleted: () -> Unit
    ) : this(0, scope, reel, context, onDismiss, onDeleted, busyState, confirmState)

    /**
     * Kind 1 puts the profile in owner, the scope in subject, the checking and saving flags in the
     * extras, the name in state and the error in otherState.
     */
    constructor(
        profile: UserProfile,
        scope: CoroutineScope,
        context: Context,
        nameState: MutableState<String>,
        errorState: MutableState<String?>,
        checkingState: MutableState<Boolean>,
        savingState: MutableState<Boolean>
    ) : this(1, profile, scope, context, checkingState, savingState, nameState, errorState)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        if (kind == 0) {
            val busyState = state as MutableState<Boolean>
            val scope = owner as CoroutineScope
            val reel = subject as Reel
            val onDismiss = firstExtra as () -> Unit
            val onDeleted = secondExtra as () -> Unit
            // The click handler is kept across recompositions and is rebuilt only when one of the
            // listed keys changes.
            val onClick = remember(scope, reel, context, onDismiss, onDeleted) {
                ReelOptionAction(busyState, otherState, scope, context, reel, onDismiss, onDeleted)
            }
            TextButton(onClick = onClick, enabled = !busyState.value) {
                DeleteButtonLabel(busyState)
            }
        } else {
            val profile = owner as UserProfile
            val scope = subject as CoroutineScope
            val nameState = state as MutableState<String>
            val errorState = otherState as MutableState<String?>
            val checkingState = firstExtra as MutableState<Boolean>
            val savingState = secondExtra as MutableState<Boolean>
            // The username can be changed again 30 days after the last change.
            val nextChangeAt: Long? = profile.usernameChangedAt?.toDate()?.let { it.time + 2592000000L }
            // For a change at time T, nextChangeAt is T + 2,592,000,000 ms, and canChange stays
            // false until that instant. With no recorded change, canChange is always true.
            val canChange = !(nextChangeAt != null && System.currentTimeMillis() < nextChangeAt)
            // The input is trimmed and lowercased with Locale.ROOT before the comparison, so "
            // Alice " becomes "alice" and counts as unchanged when the stored username is "alice".
            val enteredName = nameState.value.trim().lowercase(Locale.ROOT)
            val unchanged = enteredName == profile.username
            val changed = !unchanged
            val checkUsername = remember(changed, canChange, enteredName) {
                UsernameCheckAction(changed, canChange, errorState, checkingState, enteredName)
            }
            // The check runs as the effect's block, keyed on the normalized name. Each new name
            // cancels the running check and starts a fresh one.
            LaunchedEffect(enteredName, checkUsername)
            // The field shows the raw text, while the checks use the normalized name. It is locked
            // during the cooldown and while a save is in progress.
            OutlinedTextField(
                value = nameState.value,
                onValueChange = { nameState.value = it },
                modifier = Modifier.fillMaxWidth(),
                enabled = canChange && !savingState.value,
                label = UsernameFieldLabel,
                prefix = UsernameFieldPrefix,
                supportingText = {
                    UsernameStatusText(canChange, nextChangeAt, changed, enteredName, checkingState, errorState)(currentComposer, 0)
                },
                singleLine = true
            )
            // Offer the change only for a new, checked name without an error.
            if (canChange && !unchanged && !checkingState.value && errorState.value == null) {
                // The handler is rebuilt when the scope, the normalized name or the context
                // changes, so a click saves the name that is shown.
                val onChange = remember(scope, enteredName, context) {
                    UsernameChangeClick(scope, savingState, enteredName, context)
                }
                Button(
                    onClick = onChange,
                    enabled = !savingState.value,
                    colors = ButtonDefaults.buttonColors(containerColor = Accent)
                ) {
                    ChangeUsernameLabel(enteredName)
                }
                Text(
                    "After this you can't change it again for 30 days.",
                    color = TextMuted,
                    fontSize = 12.sp
                )
            }
        }
    }
}
