/*
 * The short member names LayoutCoordinateTracker reads on compose-ui's nodes, vectors and
 * policies, each the real member it stands for. The layout delegate's c is its layout state as an
 * int (ordinal + 1, so Idle is 5).
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_RECEIVER_TYPE", "OPT_IN_USAGE_ERROR")

package app.ui.layout

import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.setFrom
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LayoutNodeLayoutDelegate
import androidx.compose.ui.node.NodeChain

/**
 * Both a and b hand back the library member unchanged; a yields the set itself, not a copy.
 */
internal val SubcomposeSlotReusePolicy.SlotIdsSet.a get() = this
internal fun LazyLayoutItemContentFactory.b(key: Any?) = getContentType(key)

/**
 * E, F, G, H and Q are read-only views of the node's attach state, placement, modifier chain,
 * layout delegate and deactivation.
 */
internal fun LayoutNode.E() = isAttached
internal fun LayoutNode.F() = isPlaced
internal val LayoutNode.G get() = nodes
internal val LayoutNode.H get() = layoutDelegate
internal val LayoutNode.Q get() = isDeactivated
/**
 * Unlike the others, P can be assigned, and a write goes straight to the node's
 * needsOnPositionedDispatch flag.
 */
internal var LayoutNode.P: Boolean
    get() = needsOnPositionedDispatch
    set(value) { needsOnPositionedDispatch = value }
internal fun LayoutNode.v() = _children

/**
 * Adding 1 keeps every state above zero: ordinal 0 becomes 1, and Idle, at ordinal 4, becomes 5.
 */
internal val LayoutNodeLayoutDelegate.c get() = layoutState.ordinal + 1
internal val LayoutNodeLayoutDelegate.e get() = layoutPending
internal val LayoutNodeLayoutDelegate.d get() = measurePending

internal val NodeChain.f get() = head
internal val Modifier.Node.c get() = kindSet
internal val Modifier.Node.d get() = aggregateChildKindSet
internal val Modifier.Node.f get() = child
internal val DelegatingNode.y get() = delegate
/**
 * B calls the node's onGloballyPositioned callback directly with the coordinates it is given.
 */
internal fun GlobalPositionAwareModifierNode.B(coordinates: LayoutCoordinates) = onGloballyPositioned(coordinates)

internal fun <T> MutableVector<T>.b(element: T) = add(element)
internal val MutableVector<*>.c get() = size
/**
 * a returns the vector's backing array, which can be longer than its size c, so only the first c
 * entries hold elements.
 */
internal val <T> MutableVector<T>.a get() = content

/** setFrom with the android.graphics.Matrix first, then the target array. */
internal fun g0.K_2.z(matrix: android.graphics.Matrix, values: FloatArray) = Matrix(values).setFrom(matrix)
