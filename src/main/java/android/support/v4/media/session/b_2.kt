/*
 * The minified build's merged holder parked in this package: G and w are androidx.core's
 * TypefaceCompatUtil getTempFile and copyToFile, n coerceAtLeast, d a TextRange packed as a long;
 * F is the Send icon; e holds the profile's share icon once built.
 */
package android.support.v4.media.session

import android.content.Context
import android.content.res.Resources
import androidx.core.graphics.TypefaceCompatUtil
import java.io.File
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send

object b_2 {
    var e: androidx.compose.ui.graphics.vector.ImageVector? = null
    @JvmStatic fun G(context: Context): File? = TypefaceCompatUtil.getTempFile(context)
    @JvmStatic fun w(file: File, resources: Resources, id: Int) = TypefaceCompatUtil.copyToFile(file, resources, id)
    @JvmStatic fun n(value: Long, minimum: Long) = value.coerceAtLeast(minimum)
    @JvmStatic fun d(start: Int, end: Int) = (start.toLong() shl 32) or end.toLong()
    @JvmStatic fun F() = Icons.AutoMirrored.Filled.Send
}
