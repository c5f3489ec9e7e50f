/*
 * "Change number" on the code step: forgets the verification id, the typed code and the error,
 * which takes the phone form back to number entry.
 */
package app.ui

import androidx.compose.runtime.MutableState

class ChangeNumberAction(
    private val verificationId: MutableState<String?>,
    private val code: MutableState<String>,
    private val error: MutableState<String?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        verificationId.value = null
        code.value = ""
        error.value = null
    }
}
