/*
 * Copies each Firebase auth change into a Compose state: the signed-in user's uid, or null.
 */
package app.nav

import androidx.compose.runtime.MutableState
import com.google.firebase.auth.FirebaseAuth

class AuthUidListener(val uidState: MutableState<in String?>) : FirebaseAuth.AuthStateListener {
    override fun onAuthStateChanged(auth: FirebaseAuth) {
        this.uidState.value = auth.currentUser?.uid
    }
}
