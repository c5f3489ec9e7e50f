/*
 * The minified build's comparator of compose-ui's layout nodes: c0_2 is R8's merged
 * comparator class; its kind 1 is DepthSortedSet's private order (shallower nodes first, then by
 * hash code), written out here as compose-ui has it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_SUPER_INTERFACE",
    "EXPOSED_PARAMETER_TYPE")

package x0

import androidx.compose.ui.node.LayoutNode

class c0_2(val kind: Int) : Comparator<LayoutNode> {
    override fun compare(a: LayoutNode, b: LayoutNode): Int {
        val byDepth = a.depth.compareTo(b.depth)
        return if (byDepth != 0) byDepth else a.hashCode().compareTo(b.hashCode())
    }
}
