/*
 * The state helpers WalletActionRunner names in this package: writeSwitch sets a busy flag
 * (EditProfile.setBusy), failWithState tells why an input was refused (EditProfile.showToast).
 */
package ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.profile.ui.EditProfile

fun writeSwitch(state: MutableState<Boolean>, value: Boolean) = EditProfile.setBusy(state, value)

fun failWithState(context: Context, message: String) = EditProfile.showToast(context, message)
