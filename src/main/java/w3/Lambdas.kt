/*
 * The minified build's merged lambda class w3 as the profile editor builds it: the ad-space card
 * (n_2 with the profile: SponsorPanelLambda, whose switch asks unverified creators to get verified,
 * and the daily price) and the account deletion button (n_2 with the scope:
 * DeleteConfirmButtonLambda, enabled once DELETE is typed).
 */
package w3

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.chat.DeleteConfirmButtonLambda
import app.chat.SponsorPanelLambda
import com.valnolia.app.data.UserProfile
import kotlinx.coroutines.CoroutineScope

fun n_2(profile: UserProfile, enabled: MutableState<Boolean>, verifyPrompt: MutableState<Boolean>,
        rate: MutableState<String>): @Composable () -> Unit = { SponsorPanelLambda(profile, enabled, verifyPrompt, rate)() }

fun n_2(scope: CoroutineScope, context: Context, confirmText: MutableState<String>,
        deleting: MutableState<Boolean>): @Composable () -> Unit = { DeleteConfirmButtonLambda(scope, context, confirmText, deleting)() }
