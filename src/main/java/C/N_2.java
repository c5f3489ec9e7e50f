/* The minified build's outline between two remember groups: close the last, open the next, read its slot. */
package C;

import androidx.compose.runtime.Composer;

public final class N_2 {
    public static Object c(int key, Composer composer, boolean isNode) {
        if (isNode) composer.endNode(); else composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }
}
