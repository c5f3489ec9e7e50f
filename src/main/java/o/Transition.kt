/*
 * The minified build's names for animation-core's Transition, as the comments sheet file's copy of
 * AnimatedContent reads it: u0 the transition (a its state, whose d() is the current state; d the
 * target state; f() the segment), q0_2 a segment, p0_2 a deferred size animation with B0_2 its
 * converter (C0_2.h, IntSize's), and z0 updateTransition (d) and createDeferredAnimation (a).
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package o

import N.composed
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.createDeferredAnimation
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntSize

typealias u0 = Transition<Any?>
typealias q0_2 = Transition.Segment<Any?>
typealias p0_2 = Transition<Any?>.DeferredAnimation<IntSize, AnimationVector2D>
typealias B0_2 = TwoWayConverter<IntSize, AnimationVector2D>

object C0_2 {
    @JvmField val h: B0_2 = IntSize.VectorConverter
}

/** The transition's state as its current state is read: d(). */
class TransitionStateView(private val transition: Transition<Any?>) {
    fun d(): Any? = transition.currentState
}

val Transition<Any?>.a: TransitionStateView get() = TransitionStateView(this)

/** The target state, read as value. */
val Transition<Any?>.d: State<Any?>
    get() = object : State<Any?> {
        override val value: Any? get() = targetState
    }

fun Transition<Any?>.f(): Transition.Segment<Any?> = segment

object z0 {
    /** updateTransition(targetState, label). */
    fun d(targetState: Any?, label: String?, composer: Composer, changed: Int, defaults: Int): Transition<Any?> =
        composer.composed { updateTransition(targetState, label) }

    /** createDeferredAnimation(converter); bit 1 of defaults leaves the label to its default. */
    fun a(transition: Transition<Any?>, converter: B0_2, label: String?, composer: Composer, changed: Int, defaults: Int): p0_2 =
        composer.composed { transition.createDeferredAnimation(converter, label ?: "DeferredAnimation") }
}
