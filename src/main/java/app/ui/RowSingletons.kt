/*
 * The fixed slots of the creators list: the Sponsor button's label in a creator row and the room
 * left under the last row.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.runComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SponsorRowSingletons {
    val buttonContent: @Composable RowScope.() -> Unit = { Text("Sponsor") }
}

object CreatorListSingletons {
    /** A plain function of the item content's arity (a composable lambda here would be a ComposableLambda, which the list's cast rejects). */
    val footer: (LazyItemScope, Composer, Int) -> Unit = { _, composer, _ -> composer.runComposable { Spacer(Modifier.height(24.dp)) } }
}
