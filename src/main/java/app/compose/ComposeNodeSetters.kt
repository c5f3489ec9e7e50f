/*
 * ComposeUiNode's factory and setters, as the compiled-form layouts hand them to the composer: the
 * factory makes a layout node, the setters give it its measure policy, composition locals,
 * compound key hash and modifier.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.compose

import androidx.compose.ui.node.ComposeUiNode

typealias ComposeNodeFactory = () -> ComposeUiNode
typealias ComposeNodeSetter = Function2<Any?, Any?, Unit>

object ComposeNodeSetters {
    @JvmField val factory: ComposeNodeFactory = ComposeUiNode.Constructor
    @JvmField val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy as ComposeNodeSetter
    @JvmField val setLocals = ComposeUiNode.SetResolvedCompositionLocals as ComposeNodeSetter
    @JvmField val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash as ComposeNodeSetter
    @JvmField val setModifier = ComposeUiNode.SetModifier as ComposeNodeSetter
}
