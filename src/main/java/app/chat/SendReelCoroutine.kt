/*
 * Sends one reel to a chosen profile: it loads the reel by id, sends it, shows a confirmation
 * toast and opens that profile's chat route, reusing the top entry if it is already that chat. Any
 * exception, including a missing reel, becomes a long error toast instead.
 */
package app.chat

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.reel2.describeSendError
import com.valnolia.app.data.Repo
import com.valnolia.app.data.UserProfile

/**
 * The suspend for one send tap.
 */
suspend fun sendReel(
    reelId: String,
    profile: UserProfile,
    context: Context,
    navController: NavController,
    sendingState: MutableState<String?>,
) {
    try {
        val reel = Repo.getReel(reelId)
            ?: throw IllegalStateException("Reel not found")
        Repo.sendReel(profile.uid, reel)
        Toast.makeText(context, "Sent to ${profile.name}", Toast.LENGTH_SHORT).show()
        navController.navigate("chat/${profile.uid}") {
            launchSingleTop = true
        }
    } catch (e: Exception) {
        Toast.makeText(context, describeSendError(profile.name, e), Toast.LENGTH_LONG).show()
    }
    // This runs on both the success and failure paths because the catch swallows the exception, so
    // the shared sending state always returns to null.
    sendingState.value = null
}
