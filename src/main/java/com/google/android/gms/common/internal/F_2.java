/* GMS's Preconditions under the name UiHelpers and UiHelpersKt call: h is checkNotNull(value, message), g checkNotNull(value). */
package com.google.android.gms.common.internal;

public final class F_2 {
    public static <T> T h(T value, Object message) {
        return Preconditions.checkNotNull(value, message);
    }

    public static <T> T g(T value) {
        return Preconditions.checkNotNull(value);
    }
}
