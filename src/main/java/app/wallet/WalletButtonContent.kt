/*
 * Holds fixed composable lambdas for button labels and list items on the wallet screen. Each is
 * created once in a singleton object, so every caller gets the same lambda instance. The RowScope
 * entries are button contents. The LazyItemScope entries are list items that WalletListContent
 * adds to its lazy list.
 */
package app.wallet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.Accent
import app.theme.TextMuted

/**
 * Fixed composable content used by the wallet screen's buttons and list items.
 */
object WalletButtonContent {
    /**
     * Black text is used here, while the other accent-coloured labels use Accent.
     */
    @JvmField
    val withdrawButton: @Composable RowScope.() -> Unit = {
        Text("Withdraw", color = Color.Black)
    }

    @JvmField
    val sponsorshipsButton: @Composable RowScope.() -> Unit = {
        Text("Sponsorships \u2192", color = Accent)
    }

    /**
     * WalletListContent uses this as the only body item when the transaction list is empty. The
     * vertical padding keeps the message from touching the header.
     */
    @JvmField
    val emptyTransactionsItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            "No transactions yet",
            Modifier.padding(vertical = 16.dp),
            color = TextMuted
        )
    }

    /**
     * Added after the last transaction so the list ends with 24dp of empty space.
     */
    @JvmField
    val listSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(24.dp))
    }

    @JvmField
    val requestButton: @Composable RowScope.() -> Unit = {
        Text("Request", color = Accent)
    }

    @JvmField
    val cancelButton: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }
}
