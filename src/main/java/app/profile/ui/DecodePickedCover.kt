/*
 * The reel options sheet's cover picker result: decodes a picked image into the new cover.
 */
package app.profile.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import androidx.compose.runtime.MutableState

class DecodePickedCover(private val context: Context, private val cover: MutableState<Any?>, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(picked: Any?) {
        val uri = picked as Uri? ?: return
        cover.value = runCatching {
            ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.contentResolver, uri)) { decoder, _, _ ->
                decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
            }
        }.getOrNull() as Bitmap?
    }
}
