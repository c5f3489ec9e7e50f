/*
 * The onboarding tour's host, drawn over the whole main screen and given the screen's controller.
 * While OnboardingTour shows the tour it keeps the feed open, loops the hand hint's progress and
 * lays out swipeHintCard for the current step, spotlighting the bounds the step's target has
 * registered in OnboardingTour.targetBounds (none while it has none). Gesture steps let touches
 * through to the feed beneath; the other steps block them until the card is answered.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.navigation.NavHostController
import app.onboarding.EnsureFeedRoute
import app.onboarding.OnboardingTour
import app.onboarding.TourAction
import app.onboarding.swipeHintCard
import kotlinx.coroutines.delay

@Composable
fun TourOverlay(nav: NavHostController) {
    if (!OnboardingTour.tourVisible.value) return
    val index = OnboardingTour.stepIndex.intValue
    val step = OnboardingTour.steps[index]
    val dragProgress = remember { Animatable(0f) }
    // Each step is shown over the feed, whose reels the gesture steps are done on.
    LaunchedEffect(index) { EnsureFeedRoute(nav).ensure() }
    // The hand hint repeats its stroke, with a short rest between strokes.
    LaunchedEffect(Unit) {
        while (true) {
            dragProgress.snapTo(0f)
            dragProgress.animateTo(1f, tween(1200))
            delay(400)
        }
    }
    BoxWithConstraints(
        Modifier.fillMaxSize(),
        content = swipeHintCard(
            LocalDensity.current,
            step.action != TourAction.NONE,
            step.target?.let { OnboardingTour.targetBounds[it] },
            dragProgress,
            step,
            LocalContext.current,
        ),
    )
}
