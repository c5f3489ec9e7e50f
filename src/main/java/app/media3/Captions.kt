/*
 * Stand-ins for the media3 caption types that the lambda group com.google.firebase.firestore.util.f_2
 * flattens into a Bundle and rebuilds: media3's Cue and its custom spans keep their bundle keys and
 * constructor private, so these hold the same fields under the names f_2 reads, with keys of their
 * own.
 */
package app.media3

import android.graphics.Bitmap
import android.os.Bundle
import android.text.Layout
import android.text.Spanned

class Caption(
    val text: CharSequence?, val textAlignment: Layout.Alignment?, val multiRowAlignment: Layout.Alignment?,
    val bitmap: Bitmap?, val line: Float, val lineType: Int, val lineAnchor: Int, val position: Float,
    val positionAnchor: Int, val textSizeType: Int, val textSize: Float, val size: Float, val bitmapHeight: Float,
    val windowColorSet: Boolean, val windowColor: Int, val verticalType: Int, val shearDegrees: Float,
) {
    companion object {
        const val KEY_TEXT = "text"
        const val KEY_SPANS = "spans"
        const val KEY_TEXT_ALIGNMENT = "textAlignment"
        const val KEY_MULTI_ROW_ALIGNMENT = "multiRowAlignment"
        const val KEY_BITMAP_PARCELABLE = "bitmapParcelable"
        const val KEY_BITMAP_BYTES = "bitmapBytes"
        const val KEY_LINE = "line"
        const val KEY_LINE_TYPE = "lineType"
        const val KEY_LINE_ANCHOR = "lineAnchor"
        const val KEY_POSITION = "position"
        const val KEY_POSITION_ANCHOR = "positionAnchor"
        const val KEY_TEXT_SIZE_TYPE = "textSizeType"
        const val KEY_TEXT_SIZE = "textSize"
        const val KEY_SIZE = "size"
        const val KEY_BITMAP_HEIGHT = "bitmapHeight"
        const val KEY_WINDOW_COLOR = "windowColor"
        const val KEY_WINDOW_COLOR_SET = "windowColorSet"
        const val KEY_VERTICAL_TYPE = "verticalType"
        const val KEY_SHEAR_DEGREES = "shearDegrees"
    }
}

/** One span of a Spanned as a Bundle: its range, flags, type code and the span's own fields. */
object SpanBundler {
    const val KEY_START = "start"
    const val KEY_END = "end"
    const val KEY_FLAGS = "flags"
    const val KEY_TYPE = "type"
    const val KEY_PARAMS = "params"

    fun bundleSpan(spanned: Spanned, span: Any?, type: Int, params: Bundle?) = Bundle().apply {
        putInt(KEY_START, spanned.getSpanStart(span))
        putInt(KEY_END, spanned.getSpanEnd(span))
        putInt(KEY_FLAGS, spanned.getSpanFlags(span))
        putInt(KEY_TYPE, type)
        if (params != null) putBundle(KEY_PARAMS, params)
    }
}

class AnnotationSpan(val text: String, val position: Int) {
    companion object {
        const val KEY_TEXT = "text"
        const val KEY_POSITION = "position"
    }
}

class MarkSpan(val shape: Int, val fill: Int, val position: Int) {
    companion object {
        const val KEY_SHAPE = "shape"
        const val KEY_FILL = "fill"
        const val KEY_POSITION = "position"
    }
}

class SpeakerSpan(val name: String) {
    companion object {
        const val KEY_NAME = "name"
    }
}
