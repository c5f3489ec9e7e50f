/* BoxScope's align as a plain call on the box scope's instance, for UiHelpers' stats chart, which
 * aligns the clicks bar inside a day's bar outside a Box content lambda. */
package app.util;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class BoxScopeAlign {
    public static final BoxScopeAlign INSTANCE = new BoxScopeAlign();

    public Modifier align(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }
}
