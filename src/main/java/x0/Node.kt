/*
 * The minified build's names for ComposeUiNode's factory and setters, which the inlined layouts
 * hand to the composer.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package x0

import androidx.compose.ui.node.ComposeUiNode

typealias i_2 = () -> ComposeUiNode
typealias h_2 = Function2<Any?, Any?, Unit>

object j_2 {
    @JvmField val b: i_2 = ComposeUiNode.Constructor
    @JvmField val f = ComposeUiNode.SetMeasurePolicy as h_2
    @JvmField val e = ComposeUiNode.SetResolvedCompositionLocals as h_2
    @JvmField val g = ComposeUiNode.SetCompositeKeyHash as h_2
    @JvmField val d = ComposeUiNode.SetModifier as h_2
}
