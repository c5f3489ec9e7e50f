/* foundation's Image(bitmap) filling its modifier, cropped, for the k1.c_2 bridge's Java callers. */
package k1

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale

@Suppress("UNCHECKED_CAST")
fun croppedImage(bitmap: ImageBitmap, modifier: Modifier, composer: Composer) {
    val content: @Composable () -> Unit = { Image(bitmap, null, modifier, contentScale = ContentScale.Crop) }
    (content as (Composer, Int) -> Unit)(composer, 0)
}
