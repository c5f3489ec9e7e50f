/*
 * Holds fixed composable lambdas for the comment sheet's empty-list item and its dialog buttons.
 * Because they are object fields, each is created once, and every caller passes the same instance.
 */
package app.reel2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.runComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.Accent as BashMint
import app.theme.Muted

internal object CommentSheetSlots {
    /**
     * The LazyItemScope receiver lets this lambda serve directly as the content of a lazy list
     * item.
     */
    @JvmField val emptyCommentsItem: @Composable LazyItemScope.() -> Unit = {
        Text("Be the first to comment", Modifier.padding(24.dp), color = Muted)
    }

    @JvmField val deleteButton: @Composable RowScope.() -> Unit = {
        Text("Delete", color = BashMint)
    }

    @JvmField val cancelButton: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }

    /**
     * All three cancel slots render the same text and differ only in name.
     */
    @JvmField val cancelDialogButton: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }

    /**
     * The delete-reel dialog's Cancel label, which ReelDialogLambdas wraps in a composable lambda:
     * a plain function of the row slot's arity, since a composable lambda calls its block by that.
     */
    @JvmField val cancelTextButton: (RowScope, Composer, Int) -> Unit = { _, composer, _ ->
        composer.runComposable { Text("Cancel") }
    }
}
