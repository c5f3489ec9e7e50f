/*
 * A colour space's transfer function (compose ui-graphics' DoubleFunction) under the method name
 * com.google.firebase.firestore.util.f_2 implements: invoke runs applyTransferCurve.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_INTERFACE")

package app.callbacks

import androidx.compose.ui.graphics.colorspace.DoubleFunction

interface TransferCurve : DoubleFunction {
    fun applyTransferCurve(c: Double): Double

    override fun invoke(x: Double) = applyTransferCurve(x)
}
