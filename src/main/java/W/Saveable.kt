/*
 * The minified build's name for compose's SaveableStateHolder; a is its SaveableStateProvider.
 */
package W

import N.composed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder

typealias c_2 = SaveableStateHolder

@Suppress("UNCHECKED_CAST")
fun SaveableStateHolder.a(key: Any?, content: Any, composer: Composer, changed: Int) =
    composer.composed { SaveableStateProvider(key!!, content as @Composable () -> Unit) }
