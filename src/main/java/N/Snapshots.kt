/*
 * More of the minified build's compose-runtime names: state types (E_2 a derived state, V0_2 the
 * State interface, h0_2 a state read as value) and the composer's movable group (Q).
 */
package N

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

typealias E_2 = State<Any?>
typealias V0_2<T> = State<T>
typealias h0_2 = State<Any?>

/** The private start(key, objectKey, kind, data) as startMovableGroup reaches it; p(false) ends it. */
fun Composer.Q(dataKey: Any?, key: Int, kind: Int, data: Any?) = startMovableGroup(key, dataKey)
