/*
 * The shower control of a reel page: the reel's showered credits, which open ReelShowerSheet.
 */
package app.reel2

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import com.valnolia.app.data.Reel
import com.valnolia.app.data.UserProfile
import com.valnolia.app.data.formatCount

@Composable
fun ReelShowerButton(reel: Reel, profile: UserProfile, nav: NavController) {
    val open = remember(reel.id) { mutableStateOf(false) }
    Text("🪙 " + formatCount(reel.giftCredits), color = Color.White, modifier = Modifier.clickable { open.value = true })
    if (open.value) ReelShowerSheet(reel, profile, nav, onDismiss = { open.value = false }, onRain = { _, _ -> })
}
