/*
 * Supplies the Change number label, declared on RowScope so it can be called only inside Row
 * content.
 */
package app.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.AppPalette

/** Label of the "Change number" text button. */
@Composable
fun RowScope.ChangeNumberButtonContent() {
    Text("Change number", color = AppPalette.TextSecondary)
}
