/*
 * The minified build's static navigate helper, as the Java pieces call it: n(nav, route, options,
 * mask) is NavController.navigate(route, options) with the navigator extras left out (mask 6 also
 * marks the options as left out).
 */
package M2;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

public final class F_2 {
    private F_2() {
    }

    public static void n(NavController nav, String route, NavOptions options, int mask) {
        nav.navigate(route, (mask & 2) != 0 ? null : options, null);
    }
}
