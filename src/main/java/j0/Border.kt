/* The minified build's Modifier.border(width dp as a float, color, shape), and its LazyLayout (b). */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package j0

import app.compose.runComposable
import androidx.compose.foundation.border
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

/**
 * Two bridges with no shared state. h returns a new chain with a border added. b places LazyLayout
 * in whatever composer the caller hands it.
 */
object f_2 {
    /**
     * width is read as a dp count, not as pixels. For example, h(m, 2f, Color.Red, CircleShape)
     * returns m with a 2.dp red circular outline appended after m's existing elements.
     */
    @JvmStatic fun h(modifier: Modifier, width: Float, color: Color, shape: Shape) = modifier.border(width.dp, color, shape)

    /** LazyLayout(itemProvider, modifier, prefetchState, measurePolicy). */
    @Suppress("UNCHECKED_CAST")
    fun b(itemProvider: Any, modifier: Modifier, prefetchState: LazyLayoutPrefetchState?, measurePolicy: Any,
          composer: Composer, changed: Int) = composer.runComposable {
        // The casts check only the function's arity. An itemProvider that is not a no-argument
        // function fails here at once. One that returns the wrong type fails only when LazyLayout
        // reads its result. measurePolicy must take the scope as receiver plus the Constraints.
        LazyLayout(itemProvider as () -> LazyLayoutItemProvider, modifier, prefetchState,
            measurePolicy as LazyLayoutMeasureScope.(Constraints) -> MeasureResult)
    }
}
