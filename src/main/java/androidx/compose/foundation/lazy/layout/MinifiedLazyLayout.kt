/*
 * The minified build's holder of foundation's lazyLayoutSemantics (c_2.a), whose composer R8 dropped
 * since only source markers used it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package androidx.compose.foundation.lazy.layout

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier

object c_2 {
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, itemProviderLambda: Any, state: LazyLayoutSemanticState, orientation: Orientation,
          userScrollEnabled: Boolean, reverseScrolling: Boolean): Modifier =
        modifier.then(LazyLayoutSemanticsModifier(itemProviderLambda as () -> LazyLayoutItemProvider, state, orientation,
            userScrollEnabled, reverseScrolling))
}
