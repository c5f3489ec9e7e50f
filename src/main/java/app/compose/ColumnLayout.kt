/*
 * A column's measure policy and a Spacer in their compiled form, for layouts built outside a
 * composable.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ColumnLayout {
    fun measurePolicy(arrangement: androidx.compose.foundation.layout.Arrangement.Vertical,
                      alignment: androidx.compose.ui.Alignment.Horizontal, composer: Composer, changed: Int) =
        composer.runComposable { columnMeasurePolicy(arrangement, alignment) }
}

object SpacerLayout {
    fun spacer(composer: Composer, modifier: Modifier) = composer.runComposable { Spacer(modifier) }
}
