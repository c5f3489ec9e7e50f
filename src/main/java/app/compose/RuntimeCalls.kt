/*
 * Compose-runtime calls the compiled-form composables make from outside a composable:
 * collectAsState, the composition's coroutine scope and the remembered holder that keeps it,
 * DisposableEffect, LaunchedEffect and updateChangedFlags.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE",
    "EXPOSED_FUNCTION_RETURN_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.CoroutineScope

object RuntimeCalls {
    /** collectAsState(initial); bit 1 of defaults leaves the context to its default. */
    fun <T> collectAsState(flow: kotlinx.coroutines.flow.Flow<T>, initial: T, context: kotlin.coroutines.CoroutineContext?,
              composer: Composer, changed: Int, defaults: Int): androidx.compose.runtime.State<T> =
        composer.runComposable { flow.collectAsState(initial, context ?: kotlin.coroutines.EmptyCoroutineContext) }

    /** createCompositionCoroutineScope(EmptyCoroutineContext, composer). */
    fun createCompositionCoroutineScope(composer: Composer): CoroutineScope =
        androidx.compose.runtime.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext, composer)

    /** rememberCoroutineScope's holder of scope, stored in the composer's current slot. */
    fun rememberCoroutineScopeHolder(scope: CoroutineScope, composer: Composer): CompositionScopedCoroutineScopeCanceller {
        val holder = CompositionScopedCoroutineScopeCanceller(scope)
        composer.updateRememberedValue(holder)
        return holder
    }

    /** DisposableEffect(key, effect). */
    @Suppress("UNCHECKED_CAST")
    fun DisposableEffect(key: Any?, effect: Any?, composer: Composer) = composer.runComposable {
        androidx.compose.runtime.DisposableEffect(key, effect as androidx.compose.runtime.DisposableEffectScope.() -> androidx.compose.runtime.DisposableEffectResult)
    }

    /** LaunchedEffect(key1, key2, block). */
    @Suppress("UNCHECKED_CAST")
    fun LaunchedEffect(key1: Any?, key2: Any?, block: Any?, composer: Composer) = composer.runComposable {
        androidx.compose.runtime.LaunchedEffect(key1, key2, block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    /** updateChangedFlags. */
    fun updateChangedFlags(changed: Int) = androidx.compose.runtime.updateChangedFlags(changed)
}
