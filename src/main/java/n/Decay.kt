/*
 * The minified build's name for animation's rememberSplineBasedDecay.
 */
package n

import app.compose.runComposable
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.runtime.Composer

object M_2 {
    fun a(composer: Composer): DecayAnimationSpec<Float> = composer.runComposable { rememberSplineBasedDecay() }
}
