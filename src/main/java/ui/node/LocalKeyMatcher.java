/*
 * Answers lookups for one entry: q matches a key by reference identity, and w returns the entry's
 * value for that key.
 */
package ui.node;

import androidx.compose.ui.modifier.ModifierLocal;
import androidx.compose.ui.modifier.ModifierLocalProvider;

public final class LocalKeyMatcher extends j0.a_2 {
    public ModifierLocalProvider entry;

    @Override
    public final boolean q(ModifierLocal key) {
        return key == this.entry.getKey();
    }

    @Override
    public final Object w(ModifierLocal key) {
        if (key != this.entry.getKey()) {
            j0.a_2.A("Check failed.");
            throw null;
        }
        return this.entry.getValue();
    }
}
