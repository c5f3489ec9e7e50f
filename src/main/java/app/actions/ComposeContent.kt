/*
 * The content MainActivity sets: the app's dark theme around the user gate, and the start-up
 * work that nothing else runs (money and billing set-up, the CDN settings, the push token, whether
 * the app tour has been seen).
 */
package app.actions

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import app.nav.showUserGate
import app.onboarding.TourStateLoader
import app.ui.AppPalette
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
    LaunchedEffect(Unit) { TourStateLoader(activity).load() }
    MaterialTheme(colorScheme = darkColorScheme(primary = AppPalette.Accent, background = AppPalette.Background)) {
        showUserGate(activity)
    }
}
