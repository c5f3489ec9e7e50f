/* The minified build's RowScope instance: a(modifier, fill) is Modifier.weight(1f, fill) in a Row. */
package u;

import androidx.compose.ui.Modifier;

public final class k0_2 {
    public static final k0_2 a = new k0_2();

    public Modifier a(Modifier modifier, boolean fill) {
        return androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(modifier, 1f, fill);
    }
}
