/*
 * The minified build's names for compose-ui's layout-node types: D_2 LayoutNode, n_2
 * DelegatingNode, p_2 GlobalPositionAwareModifierNode, p0_2 the node TreeSet. c0_2 is R8's merged
 * comparator class; its kind 1 is DepthSortedSet's private order (shallower nodes first, then by
 * hash code), written out here as compose-ui has it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_SUPER_INTERFACE",
    "EXPOSED_PARAMETER_TYPE")

package x0

import androidx.compose.ui.node.LayoutNode

typealias D_2 = LayoutNode
typealias n_2 = androidx.compose.ui.node.DelegatingNode
typealias p_2 = androidx.compose.ui.node.GlobalPositionAwareModifierNode
typealias p0_2<E> = androidx.compose.ui.node.TreeSet<E>

class c0_2(val kind: Int) : Comparator<LayoutNode> {
    override fun compare(a: LayoutNode, b: LayoutNode): Int {
        val byDepth = a.depth.compareTo(b.depth)
        return if (byDepth != 0) byDepth else a.hashCode().compareTo(b.hashCode())
    }
}
