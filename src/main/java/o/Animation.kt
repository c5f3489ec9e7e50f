/*
 * The compose animation name the tour's draw and layer blocks read: an Animatable's d is the
 * animation state holding the same value.
 */
package o

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector


val <T, V : AnimationVector> Animatable<T, V>.d get() = asState()
