/*
 * Runs a scroll animation and reports how much of the requested scroll is still left. Both animate
 * functions start an animation on animValue and keep a running total of what has been consumed.
 * For each value the animation delivers, they take the part not yet consumed and pass it through
 * coerceToTarget against the part of the target still open. The callback's return value is added to
 * the total, and the remaining scroll is the request minus that total.
 */
package app.motion

import android.support.v4.media.session.b_2
import o.f
import o.h
import o.l
import o.l_2
import o.m_2
import o.x_2
import androidx.compose.foundation.gestures.ScrollScope

@JvmField
val DEFAULT_SCROLL_DISTANCE = 400f

suspend fun animateScroll(
    scrollState: ScrollScope,
    remainingScroll: Float,
    animValue: m_2,
    spec: x_2,
    onScroll: ScrollCallback
): AnimationResult {
    // Running total shared with the block below; each delivered value is absolute, so subtracting
    // this gives the new step only.
    var consumed = 0f
    animValue.f(
        spec = spec,
        resumeIfPaused = (animValue.a() as Number).toFloat() != 0f,
    ) {
        // Example: value 120, consumed 100, remainingScroll 110 gives coerceToTarget(20, 10).
        val delta = coerceToTarget(this - consumed, remainingScroll - consumed)
        consumed += onScroll(scrollState, delta)
    }
    return AnimationResult(
        remainingScroll = remainingScroll - consumed,
        animatedValue = animValue,
    )
}

suspend fun animateWithOffset(
    scrollState: ScrollScope,
    remainingScroll: Float,
    cancelOffset: Float,
    animValue: m_2,
    easing: l_2,
    onScroll: (Float) -> Float,
): AnimationResult {
    val initialVelocity = (animValue.a() as Number).toFloat()
    var consumed = 0f

    animValue.h(
        amount = remainingScroll,
        easing = easing,
        resumeIfPaused = (animValue.a() as Number).toFloat() != 0f,
    ) {
        // The step is bounded by cancelOffset here, not by remainingScroll.
        val delta = coerceToTarget(this - consumed, cancelOffset - consumed)
        consumed += onScroll(delta)
    }

    // Bounds the animation's final velocity by the velocity read before the animation started.
    val finalVelocity = coerceToTarget((animValue.a() as Number).toFloat(), initialVelocity)

    return AnimationResult(
        remainingScroll = (remainingScroll - consumed),
        animatedValue = animValue.l(
            targetValue = finalVelocity,
        ),
    )
}

/** Limits [current] to [target] on the side of zero that [target] lies on. */
fun coerceToTarget(current: Float, target: Float): Float {
    // A zero target always yields zero, whatever current is.
    if (target == 0F) return 0F
    return if (target > 0F) {
        b_2.o(current, target)
    } else {
        b_2.m(current, target)
    }
}
