/*
 * Passes the scope to Z0_2.d, with one TextInputAction around successState and another around
 * errorState.
 */
package app.reel2

import androidx.compose.runtime.MutableState
import app.ui.TextInputAction
import r.Z0_2
import r0.C_2

object CollectReelFlowTaskKt {
    suspend fun collectReelFlowTask(scope: C_2, successState: MutableState<Any?>, errorState: MutableState<Any?>) {
        Z0_2.d(scope, TextInputAction(successState, 16), TextInputAction(errorState, 17))
    }
}
