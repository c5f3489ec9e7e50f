/*
 * Renders one page of the onboarding tour card for a step index. `onboardingContent` returns a
 * lambda that `AnimatedContent` calls
 * with the current step. It reads that step's emoji, title and body from `steps`, draws a
 * progress-dot row, and draws controls that hand Skip, Back and Next/Done presses to
 * `OnboardingState`. The `context` captured when the lambda is built is passed through to `skip`
 * and `advance`.
 */
package app.onboarding

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.onboarding.OnboardingTour.steps
import app.theme.TourColors

// Content of the tour card, animated per step index
internal fun onboardingContent(context: Context): @Composable AnimatedContentScope.(Int) -> Unit = { curStep ->
    val page = steps[curStep]
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(TourColors.CardBackground)
            .padding(18.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // `page` comes from `steps[curStep]`, so `curStep` must stay within `steps.indices`, or
        // indexing throws before anything is drawn.
        Text(
            text = page.emoji,
            fontSize = 34.sp,
        )
        Spacer(Modifier.height(6.dp))
        Text(
            text = page.title,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = page.body,
            color = Color.White.copy(alpha = 0.85f),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            lineHeight = 19.sp,
        )
        Spacer(Modifier.height(12.dp))
        // Progress dots
        Row(
            horizontalArrangement = Arrangement.spacedBy(5.dp),
        ) {
            // Draws one dot per step. The current dot is 16dp wide and the others 6dp. Dots up to
            // and including the current step use the accent colour, and later ones use a faded
            // muted colour. With four steps and `curStep` 1, dots 0 and 1 are accent, dot 1 is
            // wide, and dots 2 and 3 are muted.
            steps.indices.forEach { i ->
                Box(
                    Modifier
                        .size(width = if (i == curStep) 16.dp else 6.dp, height = 6.dp)
                        .clip(CircleShape)
                        .background(
                            if (i <= curStep) TourColors.Accent else TourColors.Muted.copy(alpha = 0.4f),
                        ),
                )
            }
        }
        Spacer(Modifier.height(12.dp))
        // Controls
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Only the label depends on the step: "Skip tour" on step 0 and "Skip" afterwards, but
            // both call `OnboardingState.skip` with the same context.
            val skipText = if (curStep == 0) "Skip tour" else "Skip"
            Text(text = skipText,
                modifier = Modifier
                    .clickable { OnboardingState.skip(context) }
                    .padding(8.dp),
                color = TourColors.Muted,
                fontSize = 13.sp)
            // This weighted spacer takes all leftover width, which keeps Skip at the start and
            // pushes Back and the button to the end of the row.
            Spacer(Modifier.weight(1f))
            // Back is only composed from step 1 onward, so `OnboardingState.back()` is never
            // reachable from the first page through this card.
            if (curStep > 0) {
                Text(text = "Back",
                    modifier = Modifier
                        .clickable { OnboardingState.back() }
                        .padding(8.dp),
                    color = TourColors.Muted,
                    fontSize = 13.sp)
            }
            Spacer(Modifier.width(6.dp))
            // The same button serves as Next and Done; it always calls `advance`, and on the last
            // step its container switches to the success colour.
            Button(onClick = { OnboardingState.advance(context) },
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (curStep == steps.lastIndex) TourColors.Success else TourColors.Accent
                )) {
                // `steps.size - 1` equals `steps.lastIndex`, so the "Done" label and the success
                // colour always change together on the final step.
                Text(
                    text = if (curStep == steps.size - 1) "Done" else "Next", color = LocalContentColor.current
                )
            }
        }
    }
}
