/*
 * Shared empty lookup: q matches no key and w always throws an IllegalStateException, so callers
 * must check q first.
 */
package ui.node;

import ui.node.h_2;

public final class NoLocalValue extends j0.a_2 {
    public static final NoLocalValue defaultInstance = new NoLocalValue();

    @Override
    public final boolean q(h_2 key) {
        return false;
    }

    @Override
    public final Object w(h_2 key) {
        throw new IllegalStateException("");
    }
}
