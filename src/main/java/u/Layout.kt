/*
 * The minified build's names for foundation-layout: Spacer, insets padding and the measure
 * policies of Column, Row and Box, as Kotlin callers call them.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package u

import app.compose.runComposable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

object c_2 {
    fun b(composer: Composer, modifier: Modifier) = composer.runComposable { Spacer(modifier) }
    fun k(modifier: Modifier) = modifier.statusBarsPadding()
    fun h(modifier: Modifier) = modifier.navigationBarsPadding()
}

object s_2 {
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        composer.runComposable { columnMeasurePolicy(arrangement, alignment) }
}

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
