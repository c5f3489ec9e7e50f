/*
 * The minified build's merged FlowCollector (r0_2). Kind 10, the only one the tree names
 * (app.nav.StateCollector), puts each value into the state and then runs the action.
 */
package C

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class r0_2(val kind: Int, private val state: MutableState<String?>, private val action: () -> Unit) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        state.value = value as String?
        action()
    }
}
