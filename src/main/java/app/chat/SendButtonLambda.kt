/*
 * Draws the chat settings action button as a lambda object that Compose calls with a composer and
 * change flags. Its enabled flag comes from three snapshot states, and its click handler is
 * whatever sendAction builds from the same scope, states and callback.
 */
package app.chat

import android.content.Context
import N.composed
import androidx.compose.material3.Button
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.common.buttonSlot
import kotlinx.coroutines.CoroutineScope

/**
 * Composable lambda for the chat settings action button.
 */
class SendButtonLambda(
    private val checkSupporters: Boolean,
    private val scope: CoroutineScope,
    private val chatUnlock: Int?,
    private val context: Context,
    private val onSend: () -> Unit,
    private val sendingState: MutableState<Boolean>,
    private val privacyState: MutableState<String?>,
    private val supportersState: MutableState<Boolean>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Supporters-only needs a supporter grant to unlock; Save is
        // always allowed for the other modes.
        val canSend = !sendingState.value &&
            (privacyState.value != "supporters" || checkSupporters && supportersState.value)
        // && binds tighter than ||, so the condition is not-supporters OR (checkSupporters AND
        // granted). With sending false, privacy "supporters", checkSupporters true and
        // supportersState false, canSend is false; switching to any other privacy makes it true.
        // While sendingState is true, the button stays disabled in every case.
        composer.composed { Button(
            onClick = sendAction(
                scope = scope,
                sendingState = sendingState,
                chatUnlock = chatUnlock,
                privacyState = privacyState,
                context = context,
                onSend = onSend,
            ),
            enabled = canSend,
            content = buttonSlot(ChatScreenSlots.primaryLabel),
        ) }
    }
}
