/*
 * The minified build's names around compose-ui's view-to-window matrix: N_2.A multiplies one 4x4
 * float array by another in place (ui-graphics' Matrix timesAssign), and e0_2 is
 * CalculateMatrixToWindow under the minified member a, which the real member runs.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_INTERFACE")

package y0

import android.view.View
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.platform.CalculateMatrixToWindow

object N_2 {
    fun A(values: FloatArray, other: FloatArray) = Matrix(values).timesAssign(Matrix(other))
}

interface e0_2 : CalculateMatrixToWindow {
    fun a(view: View, matrix: FloatArray)

    override fun calculateMatrixToWindow(view: View, matrix: Matrix) = a(view, matrix.values)
}
