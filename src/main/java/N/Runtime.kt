/*
 * The minified build's names for compose-runtime calls that the compiled-form composables make
 * from outside a composable: d_2 holds collectAsState, the composition's coroutine scope,
 * DisposableEffect, LaunchedEffect and updateChangedFlags; x_2 is rememberCoroutineScope's holder.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package N

import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import app.compose.runComposable

/** Merged holder of runtime top-level functions. */
object d_2 {
    /** collectAsState(initial); bit 1 of defaults leaves the context to its default. */
    fun <T> v(flow: kotlinx.coroutines.flow.Flow<T>, initial: T, context: kotlin.coroutines.CoroutineContext?,
              composer: Composer, changed: Int, defaults: Int): androidx.compose.runtime.State<T> =
        composer.runComposable { flow.collectAsState(initial, context ?: kotlin.coroutines.EmptyCoroutineContext) }

    /** createCompositionCoroutineScope(EmptyCoroutineContext, composer). */
    fun A(composer: Composer): kotlinx.coroutines.CoroutineScope =
        androidx.compose.runtime.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext, composer)

    /** DisposableEffect(key, effect). */
    @Suppress("UNCHECKED_CAST")
    fun d(key: Any?, effect: Any?, composer: Composer) = composer.runComposable {
        androidx.compose.runtime.DisposableEffect(key, effect as androidx.compose.runtime.DisposableEffectScope.() -> androidx.compose.runtime.DisposableEffectResult)
    }

    /** LaunchedEffect(key1, key2, block). */
    @Suppress("UNCHECKED_CAST")
    fun g(key1: Any?, key2: Any?, block: Any?, composer: Composer) = composer.runComposable {
        androidx.compose.runtime.LaunchedEffect(key1, key2, block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    /** updateChangedFlags. */
    fun Z(changed: Int) = androidx.compose.runtime.updateChangedFlags(changed)
}

/** rememberCoroutineScope's holder; a is its scope. */
typealias x_2 = androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
val x_2.a: kotlinx.coroutines.CoroutineScope get() = coroutineScope

