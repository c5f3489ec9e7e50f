/*
 * The clicks SponsorSettingsContent passes its untyped holders to, each the runner that does the
 * work: submitRequest is StateActionRunner's withdrawal (kind 0: amount, UPI id, busy flag, scope),
 * payWithCredits ToggleTask's badge purchase, addSponsorLink WalletActionRunner's link check
 * (https only); launchSubscription starts the badge's payment (WalletActionRunner 10) from a click.
 */
package app.wallet

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import app.billing.BillingManager
import app.profile.ToggleTask
import com.valnolia.app.MainActivity
import kotlinx.coroutines.CoroutineScope

internal fun submitRequest(amount: MutableState<Any?>, upiId: Any, busy: Any, scope: Any, context: Context) =
    StateActionRunner(amount, upiId as MutableState<*>, busy as MutableState<*>, scope as CoroutineScope, context).invoke()

internal fun payWithCredits(scope: Any, busy: MutableState<Any?>, context: Context) =
    ToggleTask(scope as CoroutineScope, busy, context, 1).invoke()

internal fun addSponsorLink(links: MutableList<*>, title: MutableState<Any?>, url: MutableState<Any?>, context: Context) =
    WalletActionRunner(links, url, context, title, 11).invoke()

/** The badge subscription (verified_monthly) paid from a click: WalletActionRunner's 10, whose job tells the outcome. */
@Suppress("UNUSED_PARAMETER")
internal fun BillingManager.launchSubscription(activity: MainActivity, productId: String) =
    WalletActionRunner(activity.lifecycleScope, activity, activity, mutableStateOf(false), 10).invoke()
