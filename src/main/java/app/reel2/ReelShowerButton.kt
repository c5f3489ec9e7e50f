/*
 * The shower control of a reel page: the reel's showered credits, which open ReelShowerSheet. Each
 * shower tap rains that tier's coins (WaveBubbleContent) over the page for 2.4 s, in a popup that
 * lets touches through.
 */
package app.reel2

import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import androidx.navigation.NavController
import com.valnolia.app.data.Reel
import com.valnolia.app.data.UserProfile
import com.valnolia.app.data.formatCount

/**
 * Opening the sheet and the rain run on two flags held per reel: the sheet's onRain turns a tier
 * into a bubble list, and a non-null list starts a progress animation from 0 to 1, shows the popup
 * that draws the bubbles at that progress, and is cleared once the animation ends.
 */
@Composable
fun ReelShowerButton(reel: Reel, profile: UserProfile, nav: NavController) {
    val open = remember(reel.id) { mutableStateOf(false) }
    // Null means no rain; setting a list both starts the animation and shows the popup.
    val rain = remember(reel.id) { mutableStateOf<List<ShowerBubble>?>(null) }
    Text("🪙 " + formatCount(reel.giftCredits), color = Color.White, modifier = Modifier.clickable { open.value = true })
    // The second onRain argument is ignored; a tap that yields a list not equal to the current one
    // restarts progress at 0, since the Animatable and the effect are keyed on the list.
    if (open.value) ReelShowerSheet(reel, profile, nav, onDismiss = { open.value = false }, onRain = { tier, _ -> rain.value = rainOf(tier) })
    // Nothing below composes while no rain is set.
    val bubbles = rain.value ?: return
    val progress = remember(bubbles) { Animatable(0f) }
    LaunchedEffect(bubbles) {
        // Linear easing keeps progress proportional to elapsed time, so 1.2 s gives 0.5.
        progress.animateTo(1f, tween(2400, easing = LinearEasing))
        // This runs only if the animation finishes; a newer list cancels the effect first.
        rain.value = null
    }
    // The rain covers the whole window, from its top left corner.
    val wholeWindow = remember { object : PopupPositionProvider {
        override fun calculatePosition(anchorBounds: IntRect, windowSize: IntSize, layoutDirection: LayoutDirection, popupContentSize: IntSize) = IntOffset.Zero
    } }
    Popup(wholeWindow, properties = PopupProperties(FLAG_NOT_FOCUSABLE or FLAG_NOT_TOUCHABLE, false, false, false, false, false)) {
        // Reading progress.value here recomposes the bubbles on each animation frame.
        BoxWithConstraints(Modifier.fillMaxSize()) { WaveBubbleContent(bubbles, progress.value)(this, currentComposer, 0) }
    }
}
