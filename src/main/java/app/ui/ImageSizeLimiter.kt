/*
 * Caps the bitmap size using only the image header, before any pixels are decoded. Kind 0 bounds
 * the longer side; any other kind bounds the width only. Both then call `configureDecoder`.
 */
package app.ui

import android.graphics.ImageDecoder
import app.image.configureDecoder
import app.image.setScaledHeight

class ImageSizeLimiter(
  val kind: Int
) : ImageDecoder.OnHeaderDecodedListener {
  override fun onHeaderDecoded(
    decoder: ImageDecoder, info: ImageDecoder.ImageInfo,
    source: ImageDecoder.Source
  ) {
    if (kind == 0) {
      // Shrink so that the longer side is at most 512 px.
      val longerSide = kotlin.math.max(info.size.width, info.size.height)
      if (longerSide > 512) {
        // Multiplying before dividing keeps the aspect ratio in integer math: 4000×3000 becomes
        // 512×384.
        decoder.setTargetSize(info.size.width * 512 / longerSide, info.size.height * 512 / longerSide)
      }
      decoder.configureDecoder()
    } else {
      // Wider than 1080 px: pass on the height scaled to a 1080 px width.
      val width = info.size.width
      // For example, a 2160×3840 image passes 3840*1080/2160 = 1920.
      if (width > 1080) decoder.setScaledHeight(info.size.height * 1080 / width)
      decoder.configureDecoder()
    }
  }
}
