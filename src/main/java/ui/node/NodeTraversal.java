/*
 * Holds traversal state for one owner and searches modifier nodes for local-value providers.
 * collectMatchingNodes walks depth-first below an attached node, visiting only nodes whose flag
 * fields carry bit 32. It adds to the caller's set every node that is a BackwardsCompatNode whose
 * element is a ModifierLocalConsumer and whose read values hold the key, and stops descending where
 * a node's own providedValues answers the key.
 * scheduleInvalidation adds one task to the owner's end-of-apply tasks and uses invalidated so repeat
 * calls add nothing while the flag stays set.
 */
package ui.node;

import java.util.HashSet;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.modifier.ModifierLocal;
import androidx.compose.ui.node.BackwardsCompatNode;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.Owner;

public final class NodeTraversal {
    public boolean invalidated;
    public final Owner owner;
    public final MutableVector inserted = new MutableVector(new BackwardsCompatNode[16], 0);
    public final MutableVector insertedLocal = new MutableVector(new ModifierLocal[16], 0);
    public final MutableVector removed = new MutableVector(new LayoutNode[16], 0);
    public final MutableVector removedLocal = new MutableVector(new ModifierLocal[16], 0);

    public NodeTraversal(Owner owner) {
        this.owner = owner;
    }

    // Collects provider nodes below the given node that supply the key; a subtree is not
    // descended into once a node in it provides the key itself.
    public static void collectMatchingNodes(Modifier.Node modifierNode, ModifierLocal key, HashSet out) {
        // Only an attached delegate (isAttached true) is walked; otherwise control drops to the
        // error after this block.
        Modifier.Node delegate = modifierNode.getNode();
        if (delegate.isAttached()) {
            MutableVector stack = new MutableVector(new Modifier.Node[16], 0);
            Modifier.Node delegateChild = delegate.getChild$ui_release();
            // Without a child, x0.f_2.b seeds the stack from delegate; otherwise the child is the
            // only starting entry.
            if (delegateChild == null) {
                x0.f_2.b(stack, delegate);
            } else {
                stack.add(delegateChild);
            }
            // The label lets a node whose providedValues answers the key skip the call at the end
            // that seeds the stack from it, so its subtree is not searched.
            outer: while (stack.isNotEmpty()) {
                // The entry at index size - 1, the one added last, is visited next.
                Modifier.Node node = (Modifier.Node) stack.removeAt(stack.getSize() - 1);
                if ((node.getAggregateChildKindSet$ui_release() & 32) != 0) {
                    for (Modifier.Node n = node; n != null; n = n.getChild$ui_release()) {
                        if ((n.getKindSet$ui_release() & 32) != 0) {
                            MutableVector branches = null;
                            Modifier.Node local = n;
                            while (local != null) {
                                if (local instanceof ModifierLocalModifierNode) {
                                    ModifierLocalModifierNode consumer = (ModifierLocalModifierNode) local;
                                    if ((Object) consumer instanceof BackwardsCompatNode) {
                                        BackwardsCompatNode provider = (BackwardsCompatNode) (Object) consumer;
                                        if (provider.getElement() instanceof androidx.compose.ui.modifier.ModifierLocalConsumer && provider.getReadValues().contains(key)) {
                                            out.add(consumer);
                                        }
                                    }
                                    if (consumer.providedValues().q(key)) {
                                        continue outer;
                                    }
                                } else if ((local.getKindSet$ui_release() & 32) != 0 && local instanceof DelegatingNode) {
                                    // Example: a DelegatingNode whose delegate chain holds A and C
                                    // with bit 32 and B without; A becomes local, then C makes
                                    // count 2, so A and C go into branches, local is cleared and
                                    // x0.f_2.f(branches) picks the next one.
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
                                    // With exactly one qualifying child, local already holds it,
                                    // so the loop resumes without using branches.
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                local = x0.f_2.f(branches);
                            }
                        }
                    }
                }
                x0.f_2.b(stack, node);
            }
            return;
        }
        j0.a_2.A("visitSubtreeIf called on an unattached node");
        throw null;
    }

    // Queues a single update task on the owner.
    public final void scheduleInvalidation() {
        if (!this.invalidated) {
            this.invalidated = true;
            c3.c_2 task = new c3.c_2(this, 11);
            // The owner adds the task only when it does not hold it yet.
            this.owner.registerOnEndApplyChangesListener(task);
        }
    }
}
