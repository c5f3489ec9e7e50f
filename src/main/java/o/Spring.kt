/*
 * The minified build's names for animation-core's spring specs: d_2.q is spring(stiffness,
 * visibilityThreshold) with the default damping, I0_2.a the class-init read left by inlining.
 */
package o

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring

typealias x_2 = DecayAnimationSpec<Float>
typealias g0_2 = SpringSpec<Float>

object d_2 {
    fun q(stiffness: Float, visibilityThreshold: Float, mask: Int): SpringSpec<Float> =
        spring(Spring.DampingRatioNoBouncy, stiffness, visibilityThreshold)
}

object I0_2 {
    @JvmField val a = Unit
}
