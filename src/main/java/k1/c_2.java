/*
 * The minified build's merged holder of kotlin stdlib top-level functions, as Java callers call
 * it: v rethrows the failure a resumed coroutine was handed.
 */
package k1;

public final class c_2 {
    public static void v(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
