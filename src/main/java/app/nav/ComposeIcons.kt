/*
 * Icons of the bottom bar that Material's named set doesn't give a tab directly.
 */
package app.nav

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddBox
import androidx.compose.ui.graphics.vector.ImageVector

object ComposeIcons {
    /** The '+' of the upload tab. */
    fun uploadIcon(): ImageVector = Icons.Filled.AddBox
}
