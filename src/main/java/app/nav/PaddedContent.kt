/*
 * Fills the screen with a box that holds the navigation content and places a top overlay above it.
 * The flag decides whether the bottom padding from pad is applied. When it is not, the content
 * reaches the bottom edge.
 */
package app.nav

import app.compose.LibraryComposables
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.reel.TopOverlay
import app.ui.MainNavGraph
import com.valnolia.app.MainActivity
import com.valnolia.app.data.UserProfile
import androidx.navigation.NavHostController

@Composable
fun PaddedContent(applyBottomInset: Boolean, navController: NavHostController, profile: UserProfile, activity: MainActivity, pad: PaddingValues) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                bottom = if (applyBottomInset) {
                    pad.calculateBottomPadding()
                } else {
                    0.dp
                }
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Keyed on all three inputs, so one graph survives recompositions and is
        // rebuilt only when one of those inputs changes.
        val graph = remember(navController, profile, activity) {
            MainNavGraph(navController, profile, activity)
        }
        LibraryComposables.NavHost(navController, Modifier.fillMaxSize(), null, null, null, null, null, null, null, graph)
        // This child is drawn after the content, so it sits on top of it. It is pinned to the top
        // center and pushed 44 dp down.
        TopOverlay(Modifier.align(Alignment.TopCenter).statusBarsPadding().padding(top = 44.dp))
    }
}
