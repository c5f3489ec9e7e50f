/*
 * The composables UiHelpersKt.kt's explicit-composer functions call, each run under the composer
 * they pass: rememberUpdatedState, LaunchedEffect with one key, updateTransition,
 * createDeferredAnimation and SaveableStateHolder's SaveableStateProvider.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.comments

import app.compose.runComposable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.createDeferredAnimation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope

/** rememberUpdatedState(value). */
fun rememberUpdatedState(value: Any?, composer: Composer): State<Any?> =
    composer.runComposable { androidx.compose.runtime.rememberUpdatedState(value) }

/** LaunchedEffect(key, block). */
@Suppress("UNCHECKED_CAST")
fun launchedEffect(composer: Composer, key: Any?, block: Any) =
    composer.runComposable { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }

/** updateTransition(targetState, label). */
fun updateTransition(targetState: Any?, label: String?, composer: Composer, changed: Int, defaults: Int): Transition<Any?> =
    composer.runComposable { androidx.compose.animation.core.updateTransition(targetState, label) }

/** createDeferredAnimation(converter); bit 1 of defaults leaves the label to its default. */
fun createDeferredAnimation(
    transition: Transition<Any?>, converter: TwoWayConverter<IntSize, AnimationVector2D>, label: String?, composer: Composer,
    changed: Int, defaults: Int
): Transition<Any?>.DeferredAnimation<IntSize, AnimationVector2D> =
    composer.runComposable { transition.createDeferredAnimation(converter, label ?: "DeferredAnimation") }

/** SaveableStateProvider(key, content). */
@Suppress("UNCHECKED_CAST")
fun SaveableStateHolder.SaveableStateProvider(key: Any?, content: Any, composer: Composer, changed: Int) =
    composer.runComposable { SaveableStateProvider(key!!, content as @Composable () -> Unit) }
