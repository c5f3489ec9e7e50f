/*
 * The minified build's names for mapCapacity, verticalScroll and rememberScrollState, as
 * Kotlin and Java callers call them (z_2's f, w and p).
 */
package n5

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object z_2 {
    /** mapCapacity: a hash map's capacity for the expected number of entries. */
    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    @JvmStatic fun f(expectedSize: Int): Int = kotlin.collections.mapCapacity(expectedSize)
    @JvmStatic fun w(modifier: Modifier, state: ScrollState) = modifier.verticalScroll(state)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun p(composer: Composer): ScrollState {
        val remember: @Composable () -> ScrollState = { rememberScrollState() }
        return (remember as (Composer, Int) -> ScrollState)(composer, 0)
    }
}
