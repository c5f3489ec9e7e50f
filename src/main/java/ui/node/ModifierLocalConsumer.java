/*
 * Lets a node read a keyed local value from its ancestors. g climbs from the delegate's e parent,
 * moving to each enclosing layout node through x0.f_2.v and s(), and scans only nodes whose c has
 * bit 32; the first ModifierLocalConsumer whose defaultLocal answers q for the key supplies the
 * value from w. If none answers, the key's a factory is invoked. defaultLocal returns the shared
 * NoLocalValue, so a consumer supplies nothing until it overrides that method.
 */
package ui.node;

import N.t_2;
import Z.p_2;
import ui.node.g_2;
import ui.node.h_2;
import x0.D_2;
import x0.m0_2;
import x0.m_2;
import x0.n_2;

public interface ModifierLocalConsumer extends g_2, m_2 {
    // Looks the key up in ancestor nodes, falling back to the key's default factory.
    @Override
    default Object g(h_2 key) {
        // An unattached delegate (w false) skips the search and ends at the error below.
        p_2 delegate = ((p_2) this).a_3;
        if (delegate.w) {
            if (delegate.w) {
                // parent starts at delegate's e, so the node itself is never asked for the key.
                p_2 parent = delegate.e;
                D_2 layoutChain = x0.f_2.v(this);
                while (layoutChain != null) {
                    // Layout nodes whose G.f lacks bit 32 in d are passed over without walking
                    // parent.
                    if ((((p_2) layoutChain.G.f).d & 32) != 0) {
                        while (parent != null) {
                            if ((parent.c & 32) != 0) {
                                p_2 local = parent;
                                P.d_2 branches = null;
                                // Siblings under an n_2 are split the same way as in
                                // NodeTraversal.collectMatchingNodes, with extra branches resumed
                                // through x0.f_2.f.
                                while (local != null) {
                                    if (local instanceof ModifierLocalConsumer) {
                                        ModifierLocalConsumer consumer = (ModifierLocalConsumer) local;
                                        if (consumer.defaultLocal().q(key)) {
                                            return consumer.defaultLocal().w(key);
                                        }
                                    } else if ((local.c & 32) != 0 && local instanceof n_2) {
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
                                        if (count == 1) {
                                            continue;
                                        }
                                    }
                                    local = x0.f_2.f(branches);
                                }
                            }
                            parent = parent.e;
                        }
                    }
                    // parent restarts at the e of the next layout node's G; without a next node or
                    // G it is null, and a null layoutChain ends the loop.
                    layoutChain = layoutChain.s();
                    if (layoutChain != null) {
                        t_2 chain = layoutChain.G;
                        if (chain != null) {
                            parent = (m0_2) chain.e;
                            continue;
                        }
                    }
                    parent = null;
                }
                // Reached only when no scanned ancestor's defaultLocal answered the key, for
                // instance when all keep NoLocalValue.
                return ((z5.a_2) key.a).invoke();
            }
            throw new IllegalStateException("visitAncestors called on an unattached node");
        }
        j0.a_2.z("ModifierLocal accessed from an unattached node");
        throw null;
    }

    /**
     * A LocalKeyMatcher returned here makes the node answer for exactly its entry's key.
     */
    default j0.a_2 defaultLocal() {
        return NoLocalValue.defaultInstance;
    }
}
