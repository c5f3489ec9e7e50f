/*
 * A handler whose five MutableState slots mean different things per kind, with invoke casting them
 * back. Kind 0 checks the verification id: msg91 launches verifyOtpCoroutine with the phone and
 * code, and anything else builds a Firebase credential and launches phoneSignIn. Any other kind
 * clears the error, sets loading and launches sendLoginOtpCoroutine again.
 */
package app.auth

import androidx.compose.runtime.MutableState
import com.google.firebase.auth.PhoneAuthProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Kind 0 verifies the entered OTP; kind 1 resends the login OTP through MSG91
class OtpVerifyAction : () -> Unit {
    private val kind: Int
    private val scope: CoroutineScope
    private val first: MutableState<*>
    private val second: MutableState<*>
    private val third: MutableState<*>
    private val fourth: MutableState<*>
    private val fifth: MutableState<*>

    /**
     * Callers must order the states by kind: kind 0 takes verificationId, loading, error, phone
     * and otp, and other kinds take loading, error, phone, verificationId and timer.
     */
    constructor(scope: CoroutineScope, first: MutableState<*>, second: MutableState<*>, third: MutableState<*>, fourth: MutableState<*>, fifth: MutableState<*>, kind: Int) {
        this.kind = kind
        this.scope = scope
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            VERIFY_CODE -> {
                val verificationId = first as MutableState<String?>
                val isMsg91 = verificationId.value == "msg91"
                val otp = fifth as MutableState<String>
                val loading = second as MutableState<Boolean>
                val error = third as MutableState<String?>
                if (isMsg91) {
                    val phone = fourth as MutableState<String>
                    setLoading(loading, true)
                    error.value = null
                    scope.launch { verifyOtpCoroutine(phone, otp, error, loading) }
                } else {
                    // The Firebase path requires a non-null id from an earlier code send; a null
                    // value throws here, before loading is set.
                    val value = verificationId.value!!
                    val credential = PhoneAuthProvider.getCredential(value, otp.value)
                    setLoading(loading, true)
                    // Loading is set before the launch, and phoneSignIn receives the same error
                    // and loading states.
                    scope.launch { phoneSignIn(credential, error, loading) }
                }
            }
            else -> {
                val phone = third as MutableState<String>
                val verificationId = fourth as MutableState<String?>
                val timer = fifth as MutableState<Int>
                val loading = first as MutableState<Boolean>
                setLoading(loading, true)
                val error = second as MutableState<String?>
                error.value = null
                scope.launch { sendLoginOtpCoroutine(phone, verificationId, timer, error, loading) }
            }
        }
    }

    companion object {
        private const val VERIFY_CODE = 0
    }
}
