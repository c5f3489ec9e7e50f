/*
 * Builds the full-screen tour overlay inside a `BoxWithConstraints`. It draws a dimmed layer with
 * a transparent hole over `targetBounds`, the highlighted target in pixels. It adds a pointing-hand
 * hint whose motion is driven by `dragProgress` according to `step.action`. It then places
 * the tour card relative to the target. The card's content cross-fades whenever
 * `OnboardingTour.stepIndex` changes, reusing `onboardingContent`. When `awaitsGesture` is false,
 * the overlay blocks every touch to content beneath it.
 */
package app.onboarding

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.roundToInt

internal fun swipeHintCard(
    density: Density,
    awaitsGesture: Boolean,
    targetBounds: Rect?,
    dragProgress: Animatable<Float, AnimationVector1D>,
    step: TourStep,
    context: Context,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    // Dimmed overlay with a cut-out around the highlighted target
    Canvas(
        Modifier
            .fillMaxSize()
            .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
            .then(
                if (awaitsGesture) {
                    // With no pointer modifier the Canvas is not a hit target, so touches pass
                    // through to whatever lies under it.
                    Modifier
                } else {
                    // Swallow all touches while the overlay is not interactive
                    Modifier.pointerInput(Unit) {
                        // The key is `Unit`, so this handler starts once and keeps running until
                        // the modifier leaves composition.
                        awaitPointerEventScope {
                            while (true) {
                                // Every change of every pointer event is consumed, so nothing
                                // beneath the overlay can react to taps or drags.
                                awaitPointerEvent().changes.forEach { it.consume() }
                            }
                        }
                    }
                },
            ),
    ) {
        drawRect(Color.Black.copy(alpha = 0.6f))
        // `BlendMode.Clear` erases pixels only within the offscreen layer requested above. This
        // leaves a see-through rectangle at the target's bounds in the 0.6-alpha black wash.
        targetBounds?.let { target ->
            drawRect(
                color = Color.Transparent,
                topLeft = target.topLeft,
                size = target.size,
                blendMode = BlendMode.Clear,
            )
        }
    }
    // Swipe hint arrow
    if (step.action == TourAction.SWIPE) {
        // Progress 0 gives `dragX` 160, and the offset is `dragX - 40`, so the hand moves from
        // 120dp to -40dp right of centre while fading out. At progress 0.5 it sits at 40dp with
        // alpha 0.5.
        val dragX = (1f - dragProgress.value) * 160f
        Text(
            text = "\uD83D\uDC46",
            fontSize = 56.sp,
            modifier = Modifier
                .align(Alignment.Center)
                .offset(x = (dragX - 40).dp)
                .graphicsLayer { alpha = 1f - dragProgress.value },
        )
    }
    // Double-tap hint
    if (step.action == TourAction.DOUBLE_TAP) {
        Text(
            text = "\uD83D\uDC46",
            fontSize = 56.sp,
            modifier = Modifier
                .align(Alignment.Center)
                .graphicsLayer {
                    // Scale grows linearly from 1.0 at progress 0 to 1.2 at progress 1, giving a
                    // press-pulse effect without moving the hand.
                    val scale = 1f + 0.2f * dragProgress.value
                    scaleX = scale
                    scaleY = scale
                },
        )
    }
    val cardModifier = if (targetBounds == null) {
        // With no target, the card is centred when interaction is disabled, or placed top-centre
        // with 120dp of top padding when enabled.
        Modifier
            .align(if (!awaitsGesture) Alignment.Center else Alignment.TopCenter)
            .padding(top = if (awaitsGesture) 120.dp else 0.dp)
    } else if (targetBounds.center.y < with(density) { maxHeight.toPx() } / 2) {
        // Target on the upper half of the screen: the card goes below it
        Modifier
            .align(Alignment.TopCenter)
            .offset { OffsetBlock(targetBounds, density, 0)(null) as IntOffset }
    } else {
        // Target on the lower half of the screen: the card goes above it
        Modifier
            .align(Alignment.TopCenter)
            .offset { OffsetBlock(targetBounds, density, 1)(null) as IntOffset }
    }
    val currentStep = OnboardingTour.stepIndex.intValue
    AnimatedContent(
        targetState = currentStep,
        modifier = cardModifier.padding(horizontal = 20.dp),
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "card",
        content = onboardingContent(context),
    )
}
