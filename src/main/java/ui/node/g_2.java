/*
 * ModifierLocalReadScope under the name ModifierLocalModifierNode implements: g reads a key's
 * current value, and getCurrent runs it.
 */
package ui.node;

import androidx.compose.ui.modifier.ModifierLocal;
import androidx.compose.ui.modifier.ModifierLocalReadScope;

public interface g_2 extends ModifierLocalReadScope {
    Object g(ModifierLocal key);

    @Override
    default Object getCurrent(ModifierLocal key) {
        return g(key);
    }
}
