/*
 * The minified build's name for the stdlib's AbstractMutableList.
 */
package n5

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

typealias g_2<E> = kotlin.collections.AbstractMutableList<E>

/** The empty list (a). */
object u_2 : AbstractList<Nothing>(), RandomAccess {
    override val size get() = 0
    override fun get(index: Int): Nothing = throw IndexOutOfBoundsException("Empty list doesn't contain element at index $index.")
    @JvmStatic val a get() = this
}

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
