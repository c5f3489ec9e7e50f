/*
 * The names the profile labels use for a column's measure policy (from the top, at the start)
 * and a Spacer in its compiled form.
 */
package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ColumnLayout {
    fun measurePolicy(arrangement: androidx.compose.foundation.layout.Arrangement.Vertical,
                      alignment: androidx.compose.ui.Alignment.Horizontal, composer: Composer, changed: Int) =
        u.s_2.a(arrangement, alignment, composer, changed)
}

object SpacerLayout {
    fun spacer(composer: Composer, modifier: Modifier) = u.c_2.b(composer, modifier)
}
