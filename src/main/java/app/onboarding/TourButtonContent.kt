/*
 * Shows the label for the tour's main button, in black text on the last step and white text
 * otherwise.
 */
package app.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Button label for the given tour step. */
@Composable
fun RowScope.TourButtonContent(stepIndex: Int, step: TourStep) {
    Text(
        when {
            // The order matters: the first and last steps get their own labels whatever their
            // action, and only the steps in between can read Skip step.
            stepIndex == 0 -> "Start tour"
            stepIndex == OnboardingTour.steps.lastIndex -> "Let's go!"
            step.action != TourAction.NONE -> "Skip step"
            else -> "Next"
        },
        color = if (stepIndex == OnboardingTour.steps.lastIndex) Color.Black else Color.White,
    )
}
