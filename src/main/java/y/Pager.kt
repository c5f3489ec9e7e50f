/*
 * The foundation pager under the shrunk names its callers use: d_2 is a PagerState, and its t is
 * the page the pager has settled on, read as t.value.
 */
package y

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State

typealias d_2 = PagerState

val d_2.t: State<Int>
    get() = object : State<Int> {
        override val value: Int get() = settledPage
    }
