/*
 * Holds traversal state for one owner and searches modifier nodes for local-value providers.
 * collectMatchingNodes walks depth-first below an attached node, visiting only nodes whose flag
 * fields carry bit 32. It adds to the caller's set every consumer that is an x0.c_2 with a w0.c_2
 * in x and the key in z, and stops descending where a node's own defaultLocal answers the key.
 * scheduleInvalidation enqueues one task on the owner's A0 vector and uses invalidated so repeat
 * calls add nothing while the flag stays set.
 */
package ui.node;

import java.util.HashSet;

import Z.p_2;
import ui.node.h_2;
import x0.D_2;
import x0.n_2;
import y0.u_2;

public final class NodeTraversal {
    public boolean invalidated;
    public final u_2 owner;
    public final P.d_2 measurables = new P.d_2(new x0.c_2[16]);
    public final P.d_2 observedKeys = new P.d_2(new h_2[16]);
    public final P.d_2 placeables = new P.d_2(new D_2[16]);
    public final P.d_2 pendingKeys = new P.d_2(new h_2[16]);

    public NodeTraversal(u_2 owner) {
        this.owner = owner;
    }

    // Collects provider nodes below the given node that supply the key; a subtree is not
    // descended into once a node in it provides the key itself.
    public static void collectMatchingNodes(p_2 modifierNode, h_2 key, HashSet out) {
        // Only an attached delegate (w true) is walked; otherwise control drops to the error after
        // this block.
        p_2 delegate = modifierNode.a_3;
        if (delegate.w) {
            P.d_2 stack = new P.d_2(new p_2[16]);
            p_2 delegateChild = delegate.f;
            // Without an f child, x0.f_2.b seeds the stack from delegate; otherwise f is the only
            // starting entry.
            if (delegateChild == null) {
                x0.f_2.b(stack, delegate);
            } else {
                stack.b(delegateChild);
            }
            // The label lets a node whose defaultLocal answers the key skip the call at the end
            // that seeds the stack from it, so its subtree is not searched.
            outer: while (stack.m()) {
                // The entry at index c - 1, the one added last, is visited next.
                p_2 node = (p_2) stack.o(stack.c - 1);
                if ((node.d & 32) != 0) {
                    for (p_2 n = node; n != null; n = n.f) {
                        if ((n.c & 32) != 0) {
                            P.d_2 branches = null;
                            p_2 local = n;
                            while (local != null) {
                                if (local instanceof ModifierLocalConsumer) {
                                    ModifierLocalConsumer consumer = (ModifierLocalConsumer) local;
                                    if (consumer instanceof x0.c_2) {
                                        x0.c_2 provider = (x0.c_2) consumer;
                                        if (provider.x instanceof w0.c_2 && provider.z.contains(key)) {
                                            out.add(consumer);
                                        }
                                    }
                                    if (consumer.defaultLocal().q(key)) {
                                        continue outer;
                                    }
                                } else if ((local.c & 32) != 0 && local instanceof n_2) {
                                    // Example: an n_2 whose y chain holds A and C with bit 32 and
                                    // B without; A becomes local, then C makes count 2, so A and C
                                    // go into branches, local is cleared and x0.f_2.f(branches)
                                    // picks the next one.
                                    int count = 0;
                                    for (p_2 child = ((n_2) local).y; child != null; child = child.f) {
                                        if ((child.c & 32) != 0) {
                                            if (++count == 1) {
                                                local = child;
                                            } else {
                                                if (branches == null) {
                                                    branches = new P.d_2(new p_2[16]);
                                                }
                                                if (local != null) {
                                                    branches.b(local);
                                                    local = null;
                                                }
                                                branches.b(child);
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
            P.d_2 nodeVector = this.owner.A0;
            // The task is added only when nodeVector.i(task) is false for this fresh task.
            if (!nodeVector.i(task)) {
                nodeVector.b(task);
            }
        }
    }
}
