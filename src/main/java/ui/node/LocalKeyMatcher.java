/*
 * Answers lookups for one entry: q matches a key by reference identity, and w returns the entry's
 * value for that key.
 */
package ui.node;

import ui.node.f_2;
import ui.node.h_2;

public final class LocalKeyMatcher extends j0.a_2 {
    public f_2 entry;

    @Override
    public final boolean q(h_2 key) {
        return key == this.entry.getKey();
    }

    @Override
    public final Object w(h_2 key) {
        if (key != this.entry.getKey()) {
            j0.a_2.A("Check failed.");
            throw null;
        }
        return this.entry.getValue();
    }
}
