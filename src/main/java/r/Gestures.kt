/*
 * The minified build's name for foundation's tap detection: Z0_2.d is detectTapGestures with a
 * double tap and a tap.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package r

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

object Z0_2 {
    /** detectTapGestures(onDoubleTap, onTap), the long press and press at their defaults. */
    suspend fun d(scope: PointerInputScope, onDoubleTap: (Any?) -> Any?, onTap: (Any?) -> Any?) =
        scope.detectTapGestures(onDoubleTap = { onDoubleTap(it) }, onTap = { onTap(it) })
}
