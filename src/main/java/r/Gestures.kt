/*
 * The minified build's names for foundation's gesture types: X_2 Orientation, t0_2 ScrollableState,
 * U_2 FlingBehavior, e_2 BringIntoViewSpec and h_2.a the composition local that provides it; Z0_2.d
 * is detectTapGestures with a double tap and a tap.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package r

import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

typealias X_2 = androidx.compose.foundation.gestures.Orientation
typealias t0_2 = androidx.compose.foundation.gestures.ScrollableState
typealias U_2 = androidx.compose.foundation.gestures.FlingBehavior
typealias e_2 = androidx.compose.foundation.gestures.BringIntoViewSpec

object h_2 {
    @JvmField val a = LocalBringIntoViewSpec
}

object Z0_2 {
    /** detectTapGestures(onDoubleTap, onTap), the long press and press at their defaults. */
    suspend fun d(scope: PointerInputScope, onDoubleTap: (Any?) -> Any?, onTap: (Any?) -> Any?) =
        scope.detectTapGestures(onDoubleTap = { onDoubleTap(it) }, onTap = { onTap(it) })
}
