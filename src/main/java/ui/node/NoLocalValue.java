/*
 * Shared empty lookup: q matches no key and w always throws an IllegalStateException, so callers
 * must check q first.
 */
package ui.node;

import androidx.compose.ui.modifier.ModifierLocal;

public final class NoLocalValue extends j0.a_2 {
    public static final NoLocalValue defaultInstance = new NoLocalValue();

    @Override
    public final boolean q(ModifierLocal key) {
        return false;
    }

    @Override
    public final Object w(ModifierLocal key) {
        throw new IllegalStateException("");
    }
}
