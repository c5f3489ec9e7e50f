/*
 * The minified build's Matrix functions on a bare 4x4 float array (ui-graphics' Matrix value
 * class, unboxed): d resets it to the identity, i translates it by x and y.
 */
package g0

import androidx.compose.ui.graphics.Matrix

object E_2 {
    fun d(values: FloatArray) = Matrix(values).reset()

    fun i(values: FloatArray, x: Float, y: Float) = Matrix(values).translate(x, y)
}
