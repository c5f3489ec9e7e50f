/*
 * Stand-in for the minified build's ModifierLocalMap (j0.a_2), which ui.node's decompiled nodes
 * extend: compose-ui's own class is sealed, so no class outside it can. q tells whether the map
 * holds a key and w gives the key's value. A and z are compose-ui's throwIllegalStateException and
 * throwIllegalArgumentException, which R8 merged into the same class.
 */
package j0;

import androidx.compose.ui.internal.InlineClassHelperKt;
import androidx.compose.ui.modifier.ModifierLocal;

public abstract class a_2 {
    public abstract boolean q(ModifierLocal key);

    public abstract Object w(ModifierLocal key);

    public static void A(String message) {
        InlineClassHelperKt.throwIllegalStateException(message);
    }

    public static void z(String message) {
        InlineClassHelperKt.throwIllegalArgumentException(message);
    }
}
