/*
 * The minified build's LegacyTextFieldState (q0_2), internal to foundation: it stands here as an
 * interface with the members the handwriting code reads (d the layout result holder, whose a is
 * the TextLayoutResult; c the field's coordinates), and H, LayoutCoordinates.screenToLocal on a
 * packed Offset.
 */
package C

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult

interface q0_2 {
    fun d(): LayoutResultHolder?
    fun c(): LayoutCoordinates?

    interface LayoutResultHolder {
        val a: TextLayoutResult
    }
}

fun LayoutCoordinates.H(offset: Long): Long =
    f0.pack(screenToLocal(Offset(f0.c_2.d(offset), f0.c_2.e(offset))))
