/*
 * The profile editor as the main graph's "edit" route calls it, with a callback instead of a navigator:
 * it runs under a navigator of its own, and leaving it (back, after saving, or replaying the tour,
 * which opens "feed") calls onDone.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.valnolia.app.MainActivity
import com.valnolia.app.data.UserProfile

@Composable
fun EditProfileScreen(me: UserProfile, activity: MainActivity, onDone: () -> Unit) {
    val nav = rememberNavController()
    NavHost(nav, "edit") {
        composable("edit") { app.profile.ui.EditProfileScreen(nav, me, activity) }
        composable("feed") { LaunchedEffect(Unit) { onDone() } }
    }
    // The back stack, not its top entry: the entry flow never reports the emptied stack.
    val stack by nav.currentBackStack.collectAsState()
    val opened = remember { mutableStateOf(false) }
    LaunchedEffect(stack.isEmpty()) {
        if (stack.isNotEmpty()) opened.value = true else if (opened.value) onDone()
    }
}
