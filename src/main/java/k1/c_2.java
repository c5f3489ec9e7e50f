/*
 * The minified build's merged holder of kotlin stdlib top-level functions, as Java callers call
 * it: v rethrows the failure a resumed coroutine was handed. b is foundation's Image(bitmap) filling
 * its modifier, cropped.
 */
package k1;

public final class c_2 {
    public static void v(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static void b(androidx.compose.ui.graphics.ImageBitmap bitmap, androidx.compose.ui.Modifier modifier,
            androidx.compose.runtime.Composer composer) {
        ImageKt.croppedImage(bitmap, modifier, composer);
    }
}
