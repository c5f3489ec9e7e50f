/*
 * What the gate's auth-listener effect (TextInputAction kind 6) leaves behind: disposing it takes
 * the listener off Repo.auth again.
 */
package app.common

import androidx.compose.runtime.DisposableEffectResult
import com.google.firebase.auth.FirebaseAuth
import com.valnolia.app.data.Repo

class AuthListenerDisposable(private val listener: FirebaseAuth.AuthStateListener, private val kind: Int) : DisposableEffectResult {
    override fun dispose() = Repo.auth.removeAuthStateListener(listener)
}
