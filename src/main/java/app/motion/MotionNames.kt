/*
 * What MotionAnimator names beside the library: a() is an AnimationState's velocity, b_2's o and
 * m are coerceAtMost and coerceAtLeast, ScrollCallback scrolls a ScrollScope by a delta and gives
 * what it consumed. AnimationResult is a stand-in: foundation's own class of that name is private
 * to its snapping file, so this one only holds the two values the animate functions return.
 */
package app.motion

import android.support.v4.media.session.b_2
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope

fun AnimationState<Float, AnimationVector1D>.a(): Any = velocity

fun b_2.o(value: Float, maximum: Float) = value.coerceAtMost(maximum)

fun b_2.m(value: Float, minimum: Float) = value.coerceAtLeast(minimum)

typealias ScrollCallback = (ScrollScope, Float) -> Float

class AnimationResult(val remainingScroll: Float, val animatedValue: AnimationState<Float, AnimationVector1D>)
