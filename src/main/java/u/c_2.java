/* The minified build's merged layout holder: b is Spacer(modifier), k Modifier.statusBarsPadding(). */
package u;

import androidx.compose.ui.Modifier;

public final class c_2 {
    public static void b(androidx.compose.runtime.Composer composer, Modifier modifier) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(modifier, composer, 0);
    }

    public static Modifier k(Modifier modifier) {
        return androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.statusBarsPadding(modifier);
    }
}
