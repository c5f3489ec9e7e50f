/*
 * Collects the flow, suspending until it ends or the caller is cancelled.
 */
package app.nav

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.Flow

suspend fun StateCollector(flow: Flow<Any?>, uidData: MutableState<String?>, action: () -> Unit) {
    flow.collect(StateUpdatingCollector(10, uidData, action))
}
