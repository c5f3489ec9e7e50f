/*
 * Carries Firebase phone verification results back into Compose states shared with the screen that
 * started it. A sent code stores its id and ends loading. Automatic completion keeps loading on
 * while phoneSignIn runs in scope, and a failure ends loading and stores the exception message.
 */
package app.auth

import androidx.compose.runtime.MutableState
import com.google.firebase.FirebaseException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public class PhoneVerificationCallbacks(scope: CoroutineScope, loading: MutableState<Boolean>, error: MutableState<String?>, verificationId: MutableState<String?>) : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
    private val scope: CoroutineScope = scope
    private val loading: MutableState<Boolean> = loading
    private val error: MutableState<String?> = error
    private val verificationId: MutableState<String?> = verificationId

    /**
     * The stored id is what OtpVerifyAction later turns into a credential; the resend token is not
     * kept.
     */
    public override fun onCodeSent(id: String, token: PhoneAuthProvider.ForceResendingToken) {
        setLoading(this.loading, false)
        this.verificationId.value = id
    }

    public override fun onVerificationCompleted(credential: PhoneAuthCredential) {
        setLoading(loading, true)
        scope.launch { phoneSignIn(credential, error, loading) }
    }

    /**
     * e.message may be null, in which case error is set to null.
     */
    public override fun onVerificationFailed(e: FirebaseException) {
        setLoading(this.loading, false)
        this.error.value = e.message
    }
}
