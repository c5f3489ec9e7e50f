/*
 * The names the profile labels use for ComposeUiNode's factory and setters (x0.j_2).
 */
@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE")

package node

typealias ComposeNodeFactory = x0.i_2
typealias ComposeNodeSetter = x0.h_2

object ComposeNodeSetters {
    val factory: ComposeNodeFactory = x0.j_2.b
    val setMeasurePolicy: ComposeNodeSetter = x0.j_2.f
    val setLocals: ComposeNodeSetter = x0.j_2.e
    val setCompositeKeyHash: ComposeNodeSetter = x0.j_2.g
    val setModifier: ComposeNodeSetter = x0.j_2.d
}
