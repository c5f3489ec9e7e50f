/*
 * Suspends while animating the value to 1 linearly over 2200 ms, then calls onFinished. If the
 * coroutine is cancelled, animateTo throws and onFinished is skipped.
 */
package app.reel2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

internal class AnimateAlphaAction(private val animatable: Animatable<Float, *>, private val onFinished: () -> Unit) {
	suspend operator fun invoke() {
		animatable.animateTo(1f, animationSpec = tween(2200, easing = LinearEasing))
		onFinished()
	}
}
