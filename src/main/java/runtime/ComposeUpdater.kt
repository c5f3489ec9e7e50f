/*
 * The names the profile labels use for pushing a value into the node being built (N.d_2.V) and
 * for the composition's locals.
 */
package runtime

import app.compose.NodeUpdater

typealias CompositionLocals = androidx.compose.runtime.CompositionLocalMap

object ComposeUpdater {
    fun update(composer: Composer, value: Any?, setter: Function2<Any?, Any?, Unit>) = NodeUpdater.set(composer, value, setter)
}
