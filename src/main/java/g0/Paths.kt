/*
 * The minified build's names for ui-graphics paths: J_2 a Path, i_2 the Android one (a its
 * android.graphics.Path, f(mode) its fill type: 0 non-zero, 1 even-odd).
 */
package g0

import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.PathFillType

typealias J_2 = androidx.compose.ui.graphics.Path
typealias i_2 = AndroidPath

val AndroidPath.a: android.graphics.Path get() = internalPath
fun AndroidPath.f(mode: Int) {
    fillType = if (mode == 1) PathFillType.EvenOdd else PathFillType.NonZero
}
