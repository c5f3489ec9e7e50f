/*
 * The minified build's merged lambda class z3 as the profile editor builds it: its constant
 * slots (c_2: back arrow, button labels, the ad-space and deletion dialog titles and texts), the
 * save click (e_2, CreditCheckTask) and the ad-space dialog's buttons (h_2: subscribe, or pay with
 * credits through ToggleTask's badge kind).
 */
package z3

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Verified
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.billing.BillingManager
import app.profile.ProfileButtonLambdas
import app.profile.ToggleTask
import com.valnolia.app.MainActivity
import com.valnolia.app.data.UserProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

typealias e_2 = app.profile.CreditCheckTask

@Suppress("UNCHECKED_CAST")
private fun label(lambda: ProfileButtonLambdas) = lambda as @Composable RowScope.() -> Unit

object c_2 {
    @JvmField val a: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
    @JvmField val l = label(ProfileButtonLambdas.saveButton)
    @JvmField val m = label(ProfileButtonLambdas.replayTourButton)
    @JvmField val n = label(ProfileButtonLambdas.logOutButton)
    @JvmField val o = label(ProfileButtonLambdas.deleteAccountButton)
    @JvmField val s: @Composable () -> Unit = { Icon(Icons.Filled.Verified, null, tint = Color(0xFF3DA9FC)) }
    @JvmField val t: @Composable () -> Unit = { Text("Get verified to earn from sponsors") }
    @JvmField val u: @Composable () -> Unit = {
        Text("Offering ad space is for \u2714 verified creators.\n\u2022 Brands pay you a daily rate to show their ad on your reels\n\u2022 You keep 60% of every sponsorship")
    }
    @JvmField val w: @Composable () -> Unit = { Text("Delete your account?") }
}

/** Subscribe to the badge from the ad-space dialog. */
fun h_2(scope: CoroutineScope, saving: MutableState<Boolean>, adSpaceEnabled: MutableState<Boolean>,
        dialogOpen: MutableState<Boolean>, context: Context, activity: MainActivity): @Composable () -> Unit = {
    Button(onClick = {
        dialogOpen.value = false
        scope.launch { BillingManager.launchPurchaseFlow(activity, "verified_monthly") }
    }, enabled = !saving.value, content = label(ProfileButtonLambdas.subscribeButton))
}

/** Pay for the badge with credits when the wallet holds 29, else just close the dialog. */
fun h_2(profile: UserProfile, scope: CoroutineScope, context: Context, saving: MutableState<Boolean>,
        adSpaceEnabled: MutableState<Boolean>, dialogOpen: MutableState<Boolean>): @Composable () -> Unit = {
    if (profile.walletCredits >= 29) {
        TextButton(onClick = {
            dialogOpen.value = false
            ToggleTask(scope, saving, context, 1).invoke()
        }, enabled = !saving.value, content = label(ProfileButtonLambdas.useCreditsButton))
    } else {
        TextButton(onClick = { dialogOpen.value = false }, content = label(ProfileButtonLambdas.notNowButton))
    }
}
