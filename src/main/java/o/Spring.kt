/*
 * The minified build's name for animation-core's DecayAnimationSpec of a Float (x_2).
 */
package o

import androidx.compose.animation.core.DecayAnimationSpec

typealias x_2 = DecayAnimationSpec<Float>
