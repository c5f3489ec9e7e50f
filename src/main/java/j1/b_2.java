/* The minified build's LazyColumn in its compiled form (composer, $changed, $default), and its lazy
 * layout beyond-bounds modifier (m). */
package j1;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/**
 * Static passthroughs that let Java code reach two composable library functions. Java must pass
 * the trailing Composer and the changed bitmask itself, plus the defaults bitmask for LazyColumn.
 */
public final class b_2 {
    /**
     * content stays a raw Function1 because LazyListScope.() -> Unit is, to Java, a one-argument
     * function taking the scope.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void b(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
            Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, Function1 content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // Arguments go on in declared order, with changed and defaults untouched. Both masks must
        // be built for this exact parameter list. A set bit in defaults makes LazyColumn use its
        // own default for that parameter and ignore the value passed.
        androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement,
                horizontalAlignment, flingBehavior, userScrollEnabled, content, composer, changed, defaults);
    }

    /**
     * m is itself composable, which is why it needs composer and changed.
     */
    public static Modifier m(Modifier modifier, androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsState state,
            androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo beyondBoundsInfo, boolean reverseLayout,
            androidx.compose.ui.unit.LayoutDirection layoutDirection, androidx.compose.foundation.gestures.Orientation orientation,
            boolean enabled, androidx.compose.runtime.Composer composer, int changed) {
        // The modifier passed in is not altered, so callers must chain the returned value for the
        // behaviour to apply.
        return androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsModifierLocalKt.lazyLayoutBeyondBoundsModifier(
                modifier, state, beyondBoundsInfo, reverseLayout, layoutDirection, orientation, enabled, composer, changed);
    }
}
