/*
 * The minified build's names for compose-runtime's composable lambdas: b_2 is one (b_2(key, block,
 * tracked) makes one, typed as the caller takes it), g_2.b remembers one (rememberComposableLambda, tracked).
 */
package V

import N.composed
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda

typealias b_2 = ComposableLambda

@Suppress("UNCHECKED_CAST")
fun <T> b_2(key: Int, block: Any, tracked: Boolean): T = composableLambdaInstance(key, tracked, block) as T

object g_2 {
    /** A block that is a composable lambda already (a Kotlin one) is one: wrapped, its arity would be lost. */
    @JvmStatic
    fun b(key: Int, block: Any, composer: Composer): b_2 =
        block as? ComposableLambda ?: composer.composed { rememberComposableLambda(key, true, block) }
}
