/*
 * compose-runtime's composable lambdas as the compiled-form callers make them: instance makes one
 * (composableLambdaInstance, its arguments in the callers' order), remember remembers one
 * (rememberComposableLambda, tracked).
 */
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda

object ComposableLambdas {
    /** A composable lambda, typed as the caller takes it. */
    @Suppress("UNCHECKED_CAST")
    fun <T> instance(key: Int, block: Any, tracked: Boolean): T = composableLambdaInstance(key, tracked, block) as T

    /** A block that is a composable lambda already (a Kotlin one) is one: wrapped, its arity would be lost. */
    @JvmStatic
    fun remember(key: Int, block: Any, composer: Composer): ComposableLambda =
        block as? ComposableLambda ?: composer.runComposable { rememberComposableLambda(key, true, block) }
}
