/*
 * Obfuscated compose animation names of the tour's draw and layer blocks: G_2 is Animatable, and
 * its field d is the animation state holding the same value.
 */
package o

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector

typealias G_2<T, V> = Animatable<T, V>

val <T, V : AnimationVector> Animatable<T, V>.d get() = asState()
