/*
 * The minified build's names for compose-runtime's composable lambdas: b_2 is one, g_2.b
 * remembers one (rememberComposableLambda, tracked).
 */
package V

import N.composed
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda

typealias b_2 = ComposableLambda

object g_2 {
    @JvmStatic
    fun b(key: Int, block: Any, composer: Composer): b_2 =
        composer.composed { rememberComposableLambda(key, true, block) }
}
