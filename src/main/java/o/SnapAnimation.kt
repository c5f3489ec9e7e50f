/*
 * The minified build's names for animation-core's AnimationState calls in foundation's snapping
 * code (app.motion's MotionAnimator): m_2 a Float AnimationState, l_2 its AnimationSpec; f is
 * animateDecay and h animateTo, each handing the block the current value; l is copy(velocity).
 */
package o

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.copy

typealias m_2 = AnimationState<Float, AnimationVector1D>
typealias l_2 = AnimationSpec<Float>

suspend fun m_2.f(spec: DecayAnimationSpec<Float>, resumeIfPaused: Boolean, block: Float.() -> Unit) =
    animateDecay(spec, resumeIfPaused) { value.block() }

suspend fun m_2.h(amount: Float, easing: AnimationSpec<Float>, resumeIfPaused: Boolean, block: Float.() -> Unit) =
    animateTo(amount, easing, resumeIfPaused) { value.block() }

fun m_2.l(targetValue: Float) = copy(velocity = targetValue)
