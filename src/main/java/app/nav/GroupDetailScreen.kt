/*
 * The group/{id} route of the main screen. The app holds no group data anywhere (no model, no
 * query, nothing that makes a group), so there is nothing to show for the id: the screen offers
 * only the way back.
 */
package app.nav

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppBackground
import com.valnolia.app.data.UserProfile

@Composable
fun GroupDetailScreen(groupId: String, profile: UserProfile, onBack: () -> Unit) {
    Box(Modifier.fillMaxSize().background(AppBackground)) {
        IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
    }
}
