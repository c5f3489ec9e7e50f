/*
 * Row content of the sponsor filter's follower chips (kind 1): item [index] of the tiers, a
 * (minimum, label) pair, is a chip that sets the state to its minimum (SetLongAction) and shows
 * selected when the state holds it.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class FilterChipItem(private val items: List<*>, private val state: MutableState<Any?>, private val kind: Int) :
    (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val (min, label) = items[index] as Pair<*, *>
        val chip: @Composable () -> Unit = { FilterChip(label as String, state.value == min, SetLongAction(min as Long, state)) }
        @Suppress("UNCHECKED_CAST")
        (chip as (Composer, Int) -> Unit)(composer, 0)
    }
}
