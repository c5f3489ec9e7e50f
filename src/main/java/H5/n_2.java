/*
 * The minified build's merged holder of kotlin-stdlib text functions, as Java callers call it:
 * h0 is String.toLongOrNull.
 */
package H5;

public final class n_2 {
    private n_2() {
    }

    public static Long h0(String text) {
        return kotlin.text.StringsKt.toLongOrNull(text);
    }
}
