/* The minified build's rememberComposableLambda (tracked, changed dropped): wraps a slot's content lambda. */
package V;

public final class g_2 {
    public static androidx.compose.runtime.internal.ComposableLambda b(int key, Object block, androidx.compose.runtime.Composer composer) {
        return androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
