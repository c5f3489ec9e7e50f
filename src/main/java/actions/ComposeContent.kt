/*
 * The content MainActivity sets: the app's dark theme around the sign-in gate, and the start-up
 * work that nothing else runs (money and billing set-up, the CDN settings, the push token).
 */
package actions

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import app.actions.CdnRefresher
import app.actions.FcmTokenUploader
import app.actions.StartupTask
import app.auth.SignInScreen
import app.ui.WalletColors
import com.valnolia.app.MainActivity
import com.valnolia.app.ValnoliaApp
import kotlinx.coroutines.flow.StateFlow

@Composable
fun ComposeContent(navEvents: StateFlow<Any?>) {
    val activity = LocalContext.current as MainActivity
    LaunchedEffect(Unit) {
        StartupTask(activity).run()
        runCatching { CdnRefresher(activity.application as ValnoliaApp).run() }
        FcmTokenUploader.upload()
    }
    MaterialTheme(colorScheme = darkColorScheme(primary = WalletColors.Accent, background = WalletColors.Background)) {
        // The gate's signed-out screen, from app.auth, until NavBarKt's showUserGate is built.
        SignInScreen(false)
    }
}
