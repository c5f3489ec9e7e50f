/*
 * Draws the chat settings action button as a lambda object that Compose calls with a composer and
 * change flags. Its enabled flag comes from three snapshot states, and its click handler is
 * whatever saveAction builds from the same scope, states and callback.
 */
package app.chat

import android.content.Context
import app.compose.runComposable
import androidx.compose.material3.Button
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.common.buttonSlot
import kotlinx.coroutines.CoroutineScope

/**
 * Composable lambda for the chat settings action button.
 */
class SaveButtonLambda(
    private val unlockMinimumSet: Boolean,
    private val scope: CoroutineScope,
    private val chatUnlock: Int?,
    private val context: Context,
    private val onSaved: () -> Unit,
    private val savingState: MutableState<Boolean>,
    private val privacyState: MutableState<String?>,
    private val adultConfirmed: MutableState<Boolean>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Supporters-only needs an unlock minimum and the 18+ confirmation;
        // Save is always allowed for the other modes.
        val canSave = !savingState.value &&
            (privacyState.value != "supporters" || unlockMinimumSet && adultConfirmed.value)
        // && binds tighter than ||, so the condition is not-supporters OR (unlockMinimumSet AND
        // confirmed). With saving false, privacy "supporters", unlockMinimumSet true and
        // adultConfirmed false, canSave is false; switching to any other privacy makes it true.
        // While savingState is true, the button stays disabled in every case.
        composer.runComposable { Button(
            onClick = saveAction(
                scope = scope,
                savingState = savingState,
                chatUnlock = chatUnlock,
                privacyState = privacyState,
                context = context,
                onSaved = onSaved,
            ),
            enabled = canSave,
            content = buttonSlot(ChatScreenSlots.saveLabel),
        ) }
    }
}
