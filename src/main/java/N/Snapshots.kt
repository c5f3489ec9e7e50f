/*
 * More of the minified build's compose-runtime names, as the comments sheet file calls them:
 * state types (E_2 a derived state, V0_2 the State interface, h0_2 a state read as value), the
 * holder d_2's rememberUpdatedState (R), derivedStateOf (E) and one-key LaunchedEffect (f), and
 * the composer's movable group (Q).
 */
package N

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.structuralEqualityPolicy
import kotlinx.coroutines.CoroutineScope

typealias E_2 = State<Any?>
typealias V0_2<T> = State<T>
typealias h0_2 = State<Any?>

/** rememberUpdatedState(value). */
fun d_2.R(value: Any?, composer: Composer): State<Any?> = composer.composed { rememberUpdatedState(value) }

/** derivedStateOf(policy, calculation), the policy named as d_2.N names it. */
@Suppress("UNCHECKED_CAST")
fun d_2.E(policy: U_2, calculation: Any): State<Any?> =
    derivedStateOf(if (policy === U_2.d) referentialEqualityPolicy() else structuralEqualityPolicy(), calculation as () -> Any?)

/** LaunchedEffect(key, block), its arguments reordered. */
@Suppress("UNCHECKED_CAST")
fun d_2.f(composer: Composer, key: Any?, block: Any) =
    composer.composed { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }

/** The private start(key, objectKey, kind, data) as startMovableGroup reaches it; p(false) ends it. */
fun Composer.Q(dataKey: Any?, key: Int, kind: Int, data: Any?) = startMovableGroup(key, dataKey)
