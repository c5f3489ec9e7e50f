/*
 * Bundles several unrelated helpers behind one class: kind records which constructor ran and how
 * the untyped primary and secondary slots must be cast. Kind 1 counts and compares slot ids by
 * content type through a LazyLayoutItemContentFactory. Kind 2 holds one node set, and kind 3 pairs two kind-2 trackers so a
 * node can be filed in both or only the second. Kind 4 keeps a node with a state built from a
 * policy, and kind 7 builds a window matrix from a view's position, scroll and matrix. Each method
 * assumes its own kind, and calling it on another kind fails with a ClassCastException at the
 * first cast.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_INTERFACE", "EXPOSED_PARAMETER_TYPE", "OPT_IN_USAGE_ERROR")

package app.ui.layout

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.State
import Z.p_2
import android.view.View
import g0.E_2
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import androidx.compose.ui.layout.MeasurePolicy
import v0.d0_2
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.TreeSet
import y0.N_2
import y0.e0_2
import androidx.compose.ui.node.GlobalPositionAwareModifierNode

@Suppress("UNCHECKED_CAST")
class LayoutCoordinateTracker : d0_2, e0_2 {
    /**
     * Set once per constructor: 1 provider, 2 set, 3 set pair, 4 node with state, 5 vector with
     * value, 6 and 8 preallocated 16-slot P.d_2 arrays, 7 matrix scratch. Any other number passed
     * to the int constructor leaves both slots null.
     */
    val kind: Int
    var primary: Any? = null
    var secondary: Any? = null

    constructor(vector: P.d_2<*>, value: c3.c_2) {
        this.kind = 5
        this.primary = vector
        this.secondary = value
    }

    /**
     * Only 2, 3, 6 and 8 fill the slots here; kind 3 builds two fresh kind-2 trackers, and kind 8
     * also gets a ReferenceQueue in secondary.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            2 -> {
                this.primary = j2.b_2.o(LazyThreadSafetyMode.NONE) { mutableMapOf<LayoutNode, Int>() }
                this.secondary = TreeSet<LayoutNode>(x0.c0_2(1))
            }
            3 -> {
                this.primary = LayoutCoordinateTracker(2)
                this.secondary = LayoutCoordinateTracker(2)
            }
            6 -> {
                this.primary = P.d_2(arrayOfNulls<LayoutNode>(16))
            }
            8 -> {
                this.primary = P.d_2(arrayOfNulls<Reference<*>>(16))
                this.secondary = ReferenceQueue<Any>()
            }
        }
    }

    constructor(node: LayoutNode, policy: MeasurePolicy) {
        this.kind = 4
        this.primary = node
        this.secondary = mutableStateOf(policy, structuralEqualityPolicy())
    }

    constructor(provider: LazyLayoutItemContentFactory) {
        this.kind = 1
        this.primary = provider
        this.secondary = LinkedHashMap<Any?, Int>()
    }

    /**
     * matrix becomes the scratch array reused by every accumulateViewMatrix step, and the two-int
     * array receives the root view's window location.
     */
    constructor(matrix: FloatArray) {
        this.kind = 7
        this.primary = matrix
        this.secondary = IntArray(2)
    }

    /**
     * Runs E_2.d on the caller's matrix, the same call accumulateViewMatrix makes on its scratch
     * array before each step, and then multiplies in the chain from the window down to view.
     */
    override fun a(view: View, matrix: FloatArray) {
        E_2.d(matrix)
        accumulateViewMatrix(view, matrix)
    }

    // Keeps at most 7 slots per content type
    override fun b(slotIds: v0.c0_2) {
        val counts = this.secondary as LinkedHashMap<Any?, Int>
        counts.clear()
        val iterator = slotIds.a.iterator()
        while (iterator.hasNext()) {
            val slotId = iterator.next()
            val type = (this.primary as LazyLayoutItemContentFactory).b(slotId)
            val count = counts[type] ?: 0
            if (count == 7) {
                iterator.remove()
                continue
            }
            counts[type] = count + 1
        }
    }

    /**
     * Two keys match when provider.b yields equal types; the check uses ==, so two null types also
     * match.
     */
    override fun c(key: Any?, otherKey: Any?): Boolean {
        val provider = this.primary as LazyLayoutItemContentFactory
        return provider.b(key) == provider.b(otherKey)
    }

    /**
     * node.E() is checked before insertion, and j0.a_2.A receives the message when it is false.
     */
    fun add(node: LayoutNode) {
        if (!node.E()) {
            j0.a_2.A("DepthSortedSet.add called on an unattached node")
        }
        (this.secondary as TreeSet<LayoutNode>).add(node)
    }

    /**
     * Kind 3 only: with parent true the node goes into both inner sets. Otherwise it goes only
     * into the second, and not at all when the first already holds it.
     */
    fun add(node: LayoutNode, parent: Boolean) {
        val second = this.secondary as LayoutCoordinateTracker
        val first = this.primary as LayoutCoordinateTracker
        if (parent) {
            first.add(node)
            second.add(node)
        } else if (!(first.secondary as TreeSet<LayoutNode>).contains(node)) {
            second.add(node)
        }
    }

    /**
     * When includeIntermediate is true only the first inner set is consulted; when false, a hit in
     * either set counts.
     */
    fun containsNode(layoutNode: LayoutNode, includeIntermediate: Boolean): Boolean {
        var contains = ((this.primary as LayoutCoordinateTracker).secondary as TreeSet<LayoutNode>).contains(layoutNode)
        if (!includeIntermediate) {
            contains = contains || ((this.secondary as LayoutCoordinateTracker).secondary as TreeSet<LayoutNode>).contains(layoutNode)
        }
        return contains
    }

    /**
     * Kind 4 only: reads the value of the state built in the constructor from policy.
     */
    fun currentValue(): MeasurePolicy {
        return (this.secondary as State<*>).value as MeasurePolicy
    }

    /**
     * True when either inner set of a kind-3 tracker has at least one node.
     */
    fun isNotEmpty(): Boolean {
        return !(((this.secondary as LayoutCoordinateTracker).secondary as TreeSet<LayoutNode>).isEmpty() &&
            ((this.primary as LayoutCoordinateTracker).secondary as TreeSet<LayoutNode>).isEmpty())
    }

    /**
     * Makes the same E() check as add, then returns whatever the set's remove reports.
     */
    fun remove(node: LayoutNode): Boolean {
        if (!node.E()) {
            j0.a_2.A("DepthSortedSet.remove called on an unattached node")
        }
        return (this.secondary as TreeSet<LayoutNode>).remove(node)
    }

    // Multiplies the transforms from the window down to the view into the given matrix
    fun accumulateViewMatrix(view: View, matrix: FloatArray) {
        val parent = view.parent
        val tmp = this.primary as FloatArray
        if (parent is View) {
            // The parent's recursion runs first, so transforms nearer the window are multiplied in
            // before this view's own. That call finishes with tmp before this level overwrites it,
            // so one scratch array serves every level.
            accumulateViewMatrix(parent, matrix)
            E_2.d(tmp)
            // Each level undoes its own scroll and then moves by its offset in the parent; for
            // example, scrollY 100 and top 40 give translations of (0, -100) and then (0, 40).
            E_2.i(tmp, -view.scrollX.toFloat(), -view.scrollY.toFloat())
            N_2.A(matrix, tmp)
            E_2.d(tmp)
            E_2.i(tmp, view.left.toFloat(), view.top.toFloat())
            N_2.A(matrix, tmp)
        } else {
            // A view without a View parent ends the chain, and its window location from
            // getLocationInWindow takes the place of left and top.
            val location = this.secondary as IntArray
            view.getLocationInWindow(location)
            E_2.d(tmp)
            E_2.i(tmp, -view.scrollX.toFloat(), -view.scrollY.toFloat())
            N_2.A(matrix, tmp)
            E_2.d(tmp)
            E_2.i(tmp, location[0].toFloat(), location[1].toFloat())
            N_2.A(matrix, tmp)
        }
        val viewMatrix = view.matrix
        // The view's own matrix is copied into tmp with g0.K_2.z and multiplied last, and is
        // skipped when it is the identity.
        if (!viewMatrix.isIdentity) {
            g0.K_2.z(viewMatrix, tmp)
            N_2.A(matrix, tmp)
        }
    }

    override fun toString(): String {
        // Only kind 2 prints its node set; other kinds use the default object text.
        return when (kind) {
            2 -> (this.secondary as TreeSet<LayoutNode>).toString()
            else -> super.toString()
        }
    }

    companion object {
        // Walks the subtree and notifies modifier nodes of kind 0x100 on placed, idle nodes
        @JvmStatic
        fun dispatchOnPositioned(node: LayoutNode) {
            // Notification needs delegate.c to be 5, delegate.e, delegate.d and node.Q to be
            // false, and node.F() to be true; children are visited either way.
            val delegate = node.H
            if (delegate.c == 5 && !delegate.e && !delegate.d && !node.Q && node.F()) {
                var head: p_2? = node.G.f as p_2
                // head.d is tested for 0x100 first, so a chain whose d lacks the bit is not
                // walked. The loop also stops at the first head whose d lacks it.
                if (head!!.d and 0x100 != 0) {
                    while (head != null) {
                        if (head.c and 0x100 != 0) {
                            var current: p_2? = head
                            var stack: P.d_2<p_2>? = null
                            while (current != null) {
                                if (current is GlobalPositionAwareModifierNode) {
                                    // GlobalPositionAwareModifierNode nodes get B called with x0.f_2.t(current, 256), where
                                    // 256 equals 0x100.
                                    current.B(x0.f_2.t(current, 256))
                                } else if (current.c and 0x100 != 0 && current is DelegatingNode) {
                                    // Delegates are found through y and then f. A single match
                                    // becomes current directly, while further matches push the
                                    // pending current and every later match onto stack, which is
                                    // allocated lazily with room for 16.
                                    var delegateNode: p_2? = current.y
                                    var count = 0
                                    while (delegateNode != null) {
                                        if (delegateNode.c and 0x100 != 0) {
                                            count++
                                            if (count == 1) {
                                                current = delegateNode
                                            } else {
                                                if (stack == null) {
                                                    stack = P.d_2(arrayOfNulls<p_2>(16))
                                                }
                                                if (current != null) {
                                                    stack.b(current)
                                                    current = null
                                                }
                                                stack.b(delegateNode)
                                            }
                                        }
                                        delegateNode = delegateNode.f
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // Without a single chosen delegate, the next node comes from
                                // x0.f_2.f, which gets stack or null if it was never allocated;
                                // the inner walk ends once that yields null.
                                current = x0.f_2.f(stack)
                            }
                        }
                        if (head.d and 0x100 == 0) {
                            break
                        }
                        head = head.f
                    }
                }
            }
            // P is cleared on every visited node, even when the checks above skipped notification.
            node.P = false
            val children = node.v()
            // Children come from node.v(), with c as their count and a as the backing array. The
            // do-while runs only after size > 0 is confirmed, and recursion depth follows tree
            // depth.
            val size = children.c
            if (size > 0) {
                val content = children.a
                var i = 0
                do {
                    dispatchOnPositioned(content[i] as LayoutNode)
                } while (++i < size)
            }
        }
    }
}
