/* The minified build's materializeModifier (d): the modifier a new layout node gets. */
package Z;

public final class a_2 {
    public static androidx.compose.ui.Modifier d(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
