/*
 * What the app's compiled-form composables call on the composer that the library keeps out of
 * reach or in another shape: runComposable runs a composable block under a given composer, as the
 * compiled form of a call does; NodeUpdater.set is Updater.set, which hands a value to the node
 * being built when it differs from the remembered one.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Runs a composable block under the given composer, as the compiled form of a call does. */
@Suppress("UNCHECKED_CAST")
fun <R> Composer.runComposable(block: @Composable () -> R): R = (block as (Composer, Int) -> R)(this, 0)

object NodeUpdater {
    /** Updater.set: applies setter to the node when value differs from the remembered one. */
    @JvmStatic
    fun set(composer: Composer, value: Any?, setter: Function2<Any?, Any?, Unit>) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, setter)
        }
    }
}
