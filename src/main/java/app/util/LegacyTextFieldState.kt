/*
 * Foundation keeps LegacyTextFieldState internal, so it stands here as an interface with the
 * members UiHelpers' handwriting helpers read: the field's layout result (whose value is the
 * TextLayoutResult) and its layout coordinates; and LayoutCoordinates.screenToLocal on a packed
 * Offset.
 */
package app.util

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult

interface LegacyTextFieldState {
    val layoutResult: TextLayoutResultProxy?
    val layoutCoordinates: LayoutCoordinates?

    interface TextLayoutResultProxy {
        val value: TextLayoutResult
    }
}

fun LayoutCoordinates.screenToLocal(offset: Long): Long =
    f0.pack(screenToLocal(Offset(f0.c_2.d(offset), f0.c_2.e(offset))))
