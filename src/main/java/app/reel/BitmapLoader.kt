/*
 * Decodes an image picked by Uri into a Compose state. As a (Uri?) -> Unit function, it can serve
 * directly as a result callback. A null Uri leaves the state untouched, while any decode failure
 * stores null.
 */
package app.reel

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.ui.ImageSizeLimiter

class BitmapLoader(private val context: Context, private val bitmapState: MutableState<android.graphics.Bitmap?>, private val kind: Int) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        if (uri == null) return
        bitmapState.value = runCatching {
            // API 28+ path (ImageDecoder)
            val listenerKind = if (kind == 0) 1 else 2
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                val source = android.graphics.ImageDecoder.createSource(context.contentResolver, uri)
                android.graphics.ImageDecoder.decodeBitmap(
                    source,
                    ImageSizeLimiter(listenerKind)
                )
            } else {
                // Below API 28 the limiter is not applied, and the image decodes at full size.
                @Suppress("DEPRECATION")
                context.contentResolver.openInputStream(uri)!!.use { stream ->
                    BitmapFactory.decodeStream(stream)
                }
            }
        }.getOrNull()
    }
}
