/*
 * Animates the value to 1 over an 800 ms tween, then runs the callback.
 */
package app.reel2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

object AnimateThenRunTaskKt {
    suspend fun animateThenRunTask(animatable: Animatable<Float, AnimationVector1D>, onFinished: () -> Unit) {
        animatable.animateTo(1.0f, tween(800))
        // This is skipped if animateTo throws because it was cancelled.
        onFinished.invoke()
    }
}
