/*
 * The minified build's merged holder of compose-ui's node-walking helpers (x0.f_2), as the
 * decompiled ui.node classes and app.ui.layout.LayoutCoordinateTracker call it: v is
 * requireLayoutNode and t requireCoordinator(kind). f (pop the last node of a stack, null when
 * there is none) and b (push the heads of a node's layout children, last child first) are private
 * to compose-ui, so they are written out here as its DelegatableNode.kt has them.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE")

package x0

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.NodeKind
import androidx.compose.ui.node.requireCoordinator
import androidx.compose.ui.node.requireLayoutNode

object f_2 {
    @JvmStatic fun v(node: DelegatableNode) = node.requireLayoutNode()

    @JvmStatic fun t(node: DelegatableNode, kind: Int) = node.requireCoordinator(NodeKind<Any>(kind))

    @JvmStatic fun f(stack: MutableVector<Modifier.Node>?): Modifier.Node? =
        if (stack == null || stack.isEmpty()) null else stack.removeAt(stack.size - 1)

    @JvmStatic fun b(stack: MutableVector<Modifier.Node>, node: Modifier.Node) =
        node.requireLayoutNode()._children.forEachReversed { stack.add(it.nodes.head) }
}
