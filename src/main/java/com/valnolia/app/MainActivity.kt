/*
 * Hosts the app's Compose UI and turns incoming intents into navigation actions. Launch intents
 * and those delivered later through onNewIntent both go through handleIntent, which writes at most
 * one action into navEvents, the StateFlow given to ComposeContent. Checkout results are passed on
 * once to the shared pendingCallback, and PlayStats is flushed whenever the activity stops.
 */
package com.valnolia.app

import app.actions.ComposeContent
import app.actions.OpenChatAction
import app.actions.OptionalReferralClaimer
import app.actions.OpenProfileAction
import app.actions.OpenReelAction
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import app.compose.PickOrRequestContract
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.navigation.compose.rememberNavController
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.billing.PaymentFailure
import app.billing.PaymentSuccess
import app.reel2.ReelComponents
import app.billing.pendingCallback
import com.valnolia.app.data.PlayStats
import com.valnolia.app.data.Repo
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import kotlinx.coroutines.flow.MutableStateFlow

class MainActivity : ComponentActivity(), PaymentResultWithDataListener {

    /**
     * Starts null, so no navigation is requested until an intent supplies one; a new action
     * replaces the previous value rather than queueing behind it.
     */
    val navEvents = MutableStateFlow<Any?>(null)
    val permissionLauncher =
        registerForActivityResult(PickOrRequestContract(3)) { }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Extras win over the URI: chatFrom is checked first, then reelId, and the data path is read
     * only when neither is present.
     */
    private fun handleIntent(intent: Intent?) {
        val chatFrom = intent?.getStringExtra("chatFrom")
        if (chatFrom != null) { navEvents.value = OpenChatAction(chatFrom); return }
        val reelId = intent?.getStringExtra("reelId")
        if (reelId != null) { navEvents.value = OpenReelAction(reelId); return }
        // Deep links: /r/{reelId} opens a reel; /i/{uid} stashes the inviter and opens their profile.
        val segments = intent?.data?.pathSegments
        // Paths with fewer than two segments or an unknown first segment are ignored; for /i/u7
        // the segments are [i, u7], so u7 is saved as pendingInviter and its profile opens.
        if (segments != null && segments.size >= 2) when (segments[0]) {
            "r" -> navEvents.value = OpenReelAction(segments[1])
            "i" -> {
                getSharedPreferences("valnolia", MODE_PRIVATE).edit().putString("pendingInviter", segments[1]).apply()
                navEvents.value = OpenProfileAction(segments[1])
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Runs before any content is set, so a launch intent's action is already in navEvents when
        // ComposeContent first composes.
        handleIntent(intent)
        // Reuse an existing ComposeView if the window already has one; otherwise attach a new one.
        val existing = (findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT).getChildAt(0)) as? ComposeView
        if (existing != null) {
            existing.setParentCompositionContext(null)
            existing.setContent { ComposeContent(navEvents) }
        } else {
            val composeView = ComposeView(this).apply {
                setParentCompositionContext(null)
                setContent { ComposeContent(navEvents) }
            }
            // Owners are set only where the decor view has none, and before setContentView
            // attaches the ComposeView, which looks them up in the view tree.
            with(window.decorView) {
                if (findViewTreeLifecycleOwner() == null) setViewTreeLifecycleOwner(this@MainActivity)
                if (findViewTreeViewModelStoreOwner() == null) setViewTreeViewModelStoreOwner(this@MainActivity)
                if (findViewTreeSavedStateRegistryOwner() == null) setViewTreeSavedStateRegistryOwner(this@MainActivity)
            }
            setContentView(composeView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    /**
     * Runs once a signed-in user's profile has loaded: the invite that opened the app is claimed
     * for them, once per install.
     */
    suspend fun loadProfile() {
        val prefs = getSharedPreferences("valnolia", MODE_PRIVATE)
        if (!prefs.getBoolean("referralDone", false)) OptionalReferralClaimer(prefs.getString("pendingInviter", null), prefs).run()
    }

    override fun onPaymentSuccess(paymentId: String?, data: PaymentData?) {
        // With no pending callback the result is dropped; paymentId falls back to the payment
        // data's id, then to an empty string.
        pendingCallback?.invoke(PaymentSuccess(
            paymentId = paymentId ?: data?.paymentId ?: "",
            orderId = data?.orderId,
            // Subscription checkouts report the subscription id in the payment data; blank → null.
            subscriptionId = data?.data?.optString("razorpay_subscription_id")?.takeIf { it.isNotBlank() },
            signature = data?.signature ?: "",
        ))
        // Cleared after one call, so a later checkout result cannot reach a caller that was
        // already answered.
        pendingCallback = null
    }

    override fun onPaymentError(code: Int, response: String?, data: PaymentData?) {
        // Code 0 means the user cancelled the checkout.
        pendingCallback?.invoke(PaymentFailure(if (code == 0) "Payment cancelled" else (response ?: "Payment failed")))
        pendingCallback = null
    }

    override fun onStop() {
        super.onStop()
        // Called on every stop, not only when the activity finishes.
        PlayStats.flush()
    }

    /** Shows one reel over the app until back is pressed. */
    fun openFeed(reelId: String) {
        val reelView = ComposeView(this)
        onBackPressedDispatcher.addCallback(this) { (reelView.parent as ViewGroup).removeView(reelView); remove() }
        reelView.setContent {
            val profile = remember { Repo.userFlow(Repo.myUid!!) }.collectAsState(null).value
            if (profile != null) ReelComponents.ReelScreen(rememberNavController(), profile, reelId)
        }
        addContentView(reelView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    companion object {
        /** No flags: the value com.google.firebase.firestore.util.f_2's consume reads. */
        const val NO_FLAGS = 0
    }
}
