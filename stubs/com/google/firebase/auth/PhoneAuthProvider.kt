/*
 * Stand-in for Firebase phone verification (the real package is not served). verifyPhoneNumber
 * makes a random six-digit code for the number, writes it to the log (no SMS can be sent) and
 * reports onCodeSent with a verification id, or onVerificationFailed for a number that is not in
 * +<country><digits> form. getCredential pairs an id with the code the user typed;
 * FirebaseAuth.signInWithCredential accepts it only when the code is the one sent for that id.
 * Callbacks run on the options' activity's UI thread when one is set.
 */
package com.google.firebase.auth

import android.app.Activity
import android.util.Log
import com.google.firebase.FirebaseException
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class PhoneAuthCredential internal constructor(internal val verificationId: String, internal val smsCode: String)

class PhoneAuthOptions private constructor(
    internal val phoneNumber: String,
    internal val activity: Activity?,
    internal val callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks,
) {
    class Builder internal constructor() {
        private var phoneNumber: String? = null
        private var activity: Activity? = null
        private var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks? = null

        fun setPhoneNumber(phoneNumber: String) = apply { this.phoneNumber = phoneNumber }

        /** There is no SMS auto-retrieval to wait for, so the timeout has nothing to bound. */
        fun setTimeout(timeout: Long, unit: TimeUnit) = this

        fun setActivity(activity: Activity) = apply { this.activity = activity }

        fun setCallbacks(callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks) = apply { this.callbacks = callbacks }

        fun build() = PhoneAuthOptions(
            requireNotNull(phoneNumber) { "phone number not set" },
            activity,
            requireNotNull(callbacks) { "callbacks not set" },
        )
    }

    companion object {
        /** There is one FirebaseAuth, so the options need not carry it. */
        @JvmStatic
        fun newBuilder(auth: FirebaseAuth) = Builder()
    }
}

object PhoneAuthProvider {
    class ForceResendingToken internal constructor()

    abstract class OnVerificationStateChangedCallbacks {
        abstract fun onVerificationCompleted(credential: PhoneAuthCredential)
        abstract fun onVerificationFailed(exception: FirebaseException)
        open fun onCodeSent(verificationId: String, token: ForceResendingToken) {}
    }

    private const val TAG = "PhoneAuthProvider"
    private val random = SecureRandom()
    /** verification id -> (phone number, code) */
    private val sent = ConcurrentHashMap<String, Pair<String, String>>()

    @JvmStatic
    fun verifyPhoneNumber(options: PhoneAuthOptions) {
        val run = { r: () -> Unit -> options.activity?.runOnUiThread(r) ?: r() }
        val phone = options.phoneNumber
        if (!Regex("^\\+[1-9][0-9]{7,14}$").matches(phone)) {
            run { options.callbacks.onVerificationFailed(FirebaseException("The phone number $phone is not valid.")) }
            return
        }
        val code = "%06d".format(random.nextInt(1_000_000))
        val verificationId = UUID.randomUUID().toString()
        sent[verificationId] = phone to code
        Log.i(TAG, "Verification code for $phone: $code")
        run { options.callbacks.onCodeSent(verificationId, ForceResendingToken()) }
    }

    @JvmStatic
    fun getCredential(verificationId: String, smsCode: String) = PhoneAuthCredential(verificationId, smsCode)

    /** The phone number the credential proves, or null for an unknown id or a wrong code. */
    internal fun checkCode(credential: PhoneAuthCredential): String? {
        val (phone, code) = sent[credential.verificationId] ?: return null
        if (code != credential.smsCode) return null
        sent.remove(credential.verificationId)
        return phone
    }
}
