/*
 * Builds the wallet's lazy list content in a fixed order: a header, then an empty-state message or
 * the transaction rows, then a trailing spacer. The instance acts as a LazyListScope lambda, so it
 * runs each time the list content is rebuilt. All screen state and callbacks come in through the
 * constructor and pass straight to WalletListHeader. Only transactions is read here to decide the
 * body.
 */
package app.wallet

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.valnolia.app.MainActivity
import com.valnolia.app.data.UserProfile
import com.valnolia.app.data.Transaction
import kotlinx.coroutines.CoroutineScope
import app.ui.CallbackDispatcher

/**
 * Content of the wallet's LazyColumn: header, transactions and a bottom spacer.
 */
class WalletListContent(
    val isSignedIn: Boolean,
    val units: Int,
    val context: Context,
    val scope: CoroutineScope,
    val activity: MainActivity,
    val profile: UserProfile?,
    val amountState: MutableState<String>,
    val selectedPackState: MutableState<Int>,
    val withdrawAmount: MutableState<String>,
    val payee: MutableState<String>,
    val navController: NavHostController,
    val payeeDetail: MutableState<String>,
    val payoutFormOpen: MutableState<Boolean>,
    val transactions: State<List<Transaction>>
) : Function1<LazyListScope, Unit> {
    /**
     * The items are added in call order, and that order is their position on screen.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            WalletListHeader(
                isSignedIn, units, context, scope, activity, profile,
                amountState, selectedPackState, withdrawAmount, payee, navController,
                payeeDetail, payoutFormOpen
            )
        }
        // When the list is empty, the later items call adds nothing, so this message is the only
        // body row.
        if (transactions.value.isEmpty()) {
            lazyListScope.item(content = WalletButtonContent.emptyTransactionsItem)
        }
        val list = transactions.value
        // Keys come from CallbackDispatcher(5). LazyColumn requires each key to be unique among
        // its items, so two transactions that map to the same key would fail at layout.
        @Suppress("UNCHECKED_CAST")
        lazyListScope.items(list, key = CallbackDispatcher(5) as (Transaction) -> Any) { transaction ->
            TransactionRowContent(TransactionRowContent.TRANSACTION, listOf(transaction))(this, 0)
        }
        // Always added last, whether or not there are transactions.
        lazyListScope.item(content = WalletButtonContent.listSpacer)
    }
}
