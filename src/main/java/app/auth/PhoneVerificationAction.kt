/*
 * A click handler whose behaviour depends on which constructor ran; its inputs sit in generic
 * slots that invoke casts back per kind. For kind 0 it clears the error, sets loading and either
 * launches sendLoginOtpCoroutine in scope or starts Firebase phone verification, with
 * PhoneVerificationCallbacks reporting back into the same states. For kind 1 it passes its slots
 * to sendShower and then calls the stored callback.
 */
package app.auth

import androidx.compose.runtime.MutableIntState
import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import app.reel.sendShower
import com.valnolia.app.data.Reel
import com.valnolia.app.data.Repo
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Kind 0 sends the login OTP through MSG91 or Firebase; kind 1 calls sendShower and then the follow-up callback
class PhoneVerificationAction : () -> Unit {
    /**
     * 0 for the login constructor and 1 for the one taking onDone and a Reel; invoke sends every
     * non-zero value to the else branch.
     */
    private val kind: Int
    private val target: Any?
    private val first: MutableState<*>
    private val second: Any?
    private val third: MutableState<*>
    private val fourth: MutableState<*>
    private val fifth: MutableState<*>
    private val sixth: Any?
    private val seventh: Any?

    constructor(activity: Activity, provider: MutableState<String>, scope: CoroutineScope, loading: MutableState<Boolean>, error: MutableState<String?>, phone: MutableState<String>, verificationId: MutableState<String?>, timer: MutableState<Int>) {
        this.kind = SEND_CODE
        this.target = activity
        this.first = provider
        this.second = scope
        this.third = loading
        this.fourth = error
        this.fifth = phone
        this.sixth = verificationId
        this.seventh = timer
    }

    /**
     * Arguments are not stored in order: taps lands in fourth, pendingCredits in fifth and
     * completed in second. invoke reverses that mapping when it calls sendShower.
     */
    constructor(onDone: () -> Unit, job: MutableState<*>, taps: MutableIntState, selectedTier: MutableState<*>, pendingCredits: MutableIntState, reel: Reel, context: Context, completed: MutableIntState) {
        this.kind = SEND_SHOWER
        this.target = onDone
        this.first = job
        this.fourth = taps
        this.third = selectedTier
        this.fifth = pendingCredits
        this.sixth = reel
        this.seventh = context
        this.second = completed
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            SEND_CODE -> {
                // Only the exact provider value msg91 takes the MSG91 route; null or any other
                // value goes to Firebase.
                val isMsg91 = (first as MutableState<String?>).value == "msg91"
                val scope = second as CoroutineScope
                val phone = fifth as MutableState<String>
                val verificationId = sixth as MutableState<String?>
                val loading = third as MutableState<Boolean>
                val error = fourth as MutableState<String?>
                if (isMsg91) {
                    val timer = seventh as MutableState<Int>
                    setLoading(loading, true)
                    // The error is cleared before the request so a previous failure does not
                    // linger while loading.
                    error.value = null
                    // Runs asynchronously, and sendLoginOtpCoroutine itself clears loading when it
                    // succeeds or fails.
                    scope.launch { sendLoginOtpCoroutine(phone, verificationId, timer, error, loading) }
                } else {
                    setLoading(loading, true)
                    error.value = null
                    // The number is sent with +91 in front, so phone holds digits without the
                    // country code, and the request times out after 60 seconds. target must be the
                    // Activity given to the kind-0 constructor.
                    val options = PhoneAuthOptions.newBuilder(Repo.auth)
                        .setPhoneNumber("+91" + phone.value)
                        .setTimeout(60L, TimeUnit.SECONDS)
                        .setActivity(target as Activity)
                        .setCallbacks(PhoneVerificationCallbacks(scope, loading, error, verificationId))
                        .build()
                    // Returns at once: loading stays true until the callbacks get onCodeSent or
                    // onVerificationFailed, or it is handed to phoneSignIn after
                    // onVerificationCompleted.
                    PhoneAuthProvider.verifyPhoneNumber(options)
                }
            }
            else -> {
                // onDone runs only after sendShower returns, and not at all if it throws.
                sendShower(first, fourth as MutableIntState, third, fifth as MutableIntState, sixth as Reel, seventh as Context, second as MutableIntState)
                (target as () -> Unit).invoke()
            }
        }
    }

    companion object {
        private const val SEND_CODE = 0
        private const val SEND_SHOWER = 1
    }
}
