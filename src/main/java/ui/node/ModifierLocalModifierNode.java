/*
 * Lets a node read a keyed local value from its ancestors. g climbs from the delegate's parent,
 * moving to each enclosing layout node through x0.f_2.v and getParent, and scans only nodes whose
 * kind set has bit 32; the first ModifierLocalModifierNode whose providedValues answers q for the
 * key supplies the value from w. If none answers, the key's default factory is invoked.
 * providedValues returns the shared NoLocalValue, so a node supplies nothing until it overrides
 * that method.
 */
package ui.node;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.modifier.ModifierLocal;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.NodeChain;
import ui.node.g_2;
import x0.m_2;

public interface ModifierLocalModifierNode extends g_2, m_2 {
    // Looks the key up in ancestor nodes, falling back to the key's default factory.
    @Override
    default Object g(ModifierLocal key) {
        // An unattached delegate (isAttached false) skips the search and ends at the error below.
        Modifier.Node delegate = ((Modifier.Node) this).getNode();
        if (delegate.isAttached()) {
            if (delegate.isAttached()) {
                // parent starts at delegate's parent, so the node itself is never asked for the key.
                Modifier.Node parent = delegate.getParent$ui_release();
                LayoutNode layoutChain = x0.f_2.v(this);
                while (layoutChain != null) {
                    // Layout nodes whose head node lacks bit 32 in its aggregate child kind set
                    // are passed over without walking parent.
                    if ((((Modifier.Node) layoutChain.getNodes$ui_release().getHead$ui_release()).getAggregateChildKindSet$ui_release() & 32) != 0) {
                        while (parent != null) {
                            if ((parent.getKindSet$ui_release() & 32) != 0) {
                                Modifier.Node local = parent;
                                MutableVector branches = null;
                                // Siblings under a DelegatingNode are split the same way as in
                                // NodeTraversal.collectMatchingNodes, with extra branches resumed
                                // through x0.f_2.f.
                                while (local != null) {
                                    if (local instanceof ModifierLocalModifierNode) {
                                        ModifierLocalModifierNode consumer = (ModifierLocalModifierNode) local;
                                        if (consumer.providedValues().q(key)) {
                                            return consumer.providedValues().w(key);
                                        }
                                    } else if ((local.getKindSet$ui_release() & 32) != 0 && local instanceof DelegatingNode) {
                                        int count = 0;
                                        for (Modifier.Node child = ((DelegatingNode) local).getDelegate$ui_release(); child != null; child = child.getChild$ui_release()) {
                                            if ((child.getKindSet$ui_release() & 32) != 0) {
                                                if (++count == 1) {
                                                    local = child;
                                                } else {
                                                    if (branches == null) {
                                                        branches = new MutableVector(new Modifier.Node[16], 0);
                                                    }
                                                    if (local != null) {
                                                        branches.add(local);
                                                        local = null;
                                                    }
                                                    branches.add(child);
                                                }
                                            }
                                        }
                                        if (count == 1) {
                                            continue;
                                        }
                                    }
                                    local = x0.f_2.f(branches);
                                }
                            }
                            parent = parent.getParent$ui_release();
                        }
                    }
                    // parent restarts at the tail of the next layout node's chain; without a next
                    // node or chain it is null, and a null layoutChain ends the loop.
                    layoutChain = layoutChain.getParent$ui_release();
                    if (layoutChain != null) {
                        NodeChain chain = layoutChain.getNodes$ui_release();
                        if (chain != null) {
                            parent = chain.getTail$ui_release();
                            continue;
                        }
                    }
                    parent = null;
                }
                // Reached only when no scanned ancestor's providedValues answered the key, for
                // instance when all keep NoLocalValue.
                return ((kotlin.jvm.functions.Function0) key.getDefaultFactory$ui_release()).invoke();
            }
            throw new IllegalStateException("visitAncestors called on an unattached node");
        }
        j0.a_2.z("ModifierLocal accessed from an unattached node");
        throw null;
    }

    /**
     * A LocalKeyMatcher returned here makes the node answer for exactly its entry's key.
     */
    default j0.a_2 providedValues() {
        return NoLocalValue.defaultInstance;
    }
}
