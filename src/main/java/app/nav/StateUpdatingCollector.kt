/*
 * The collector StateCollector hands its flow: it puts each value into the state and then runs the
 * action. Kind 10 is the only kind there is.
 */
package app.nav

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class StateUpdatingCollector(val kind: Int, private val state: MutableState<String?>, private val action: () -> Unit) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        state.value = value as String?
        action()
    }
}
