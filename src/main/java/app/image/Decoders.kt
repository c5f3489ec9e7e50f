/* Settings ImageSizeLimiter gives a decoder once the picked image's size is known. */
package app.image

import android.graphics.ImageDecoder

/** Decode into an ordinary software bitmap, which can be drawn and compressed to JPEG. */
fun ImageDecoder.configureDecoder() {
    allocator = ImageDecoder.ALLOCATOR_SOFTWARE
    isMutableRequired = false
}

/** Scale to 1080 pixels wide and the given height. */
fun ImageDecoder.setScaledHeight(height: Int) = setTargetSize(1080, height)
