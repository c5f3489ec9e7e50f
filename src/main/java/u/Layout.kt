/*
 * The minified build's names for foundation-layout: the measure policies of Row and Box and a
 * content-less Box, as Kotlin callers call them.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package u

import app.compose.runComposable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

object h0_2 {
    fun b(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
        composer.runComposable { rowMeasurePolicy(arrangement, alignment) }
}

object o_2 {
    fun e(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
    /** The content-less Box(modifier). */
    fun a(modifier: androidx.compose.ui.Modifier, composer: Composer, changed: Int) =
        composer.runComposable { androidx.compose.foundation.layout.Box(modifier) }
}
