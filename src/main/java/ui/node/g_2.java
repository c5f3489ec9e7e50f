/*
 * The minified build's ModifierLocalReadScope, as ModifierLocalConsumer implements it: g is the
 * minified name of getCurrent, which runs it.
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
