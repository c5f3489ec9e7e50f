/*
 * Several list builders and one disposable effect share a single callback class and are chosen by
 * kind. The four-argument constructor fixes kind 1, and the five-argument one lets the caller pick
 * the kind. Both reorder their arguments into the private slots, and each branch casts those slots
 * back to the types it expects. Kind 0 emits a header, one keyed row per published item, and a
 * shared footer. Kind 1 returns a ReelDisposableEffect built from the slots. Any other kind emits
 * keyed rows with content types over an ArrayList.
 */
package app.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.grid.ReelKeys
import app.reel.ReelDisposableEffect
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.valnolia.app.data.UserProfile
import androidx.navigation.NavHostController

/** Creator list content and its disposable effect; [kind] selects which one runs. */
class CreatorListContent private constructor(
    private val kind: Int,
    private val state: Any?,
    private val items: Any?,
    private val source: Any?,
    private val extra: Any?,
) : (Any?) -> Any? {
    /**
     * The Context lands in the items slot and publishedItems in source, matching the casts in the
     * kind-1 branch.
     */
    constructor(feedHolder: MutableState<*>, context: Context, publishedItems: MutableState<*>, loading: MutableState<*>) : this(1, feedHolder, context, publishedItems, loading)
    /**
     * State is passed fourth here but stored second, so callers must follow this parameter order
     * rather than the field order.
     */
    constructor(items: List<*>, source: Any?, extra: Any?, state: Any?, kind: Int) : this(kind, state, items, source, extra)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = value as LazyListScope
                val rows = items as List<*>
                scope.item(content = lazyItemContent(844797474, true, CreatorsSheetLambda(0, rows)) as @Composable LazyItemScope.() -> Unit)
                val keySelector = CallbackDispatcher(0)
                val profile = extra as UserProfile
                val holder = state as MutableState<*>
                val navigator = source as NavHostController
                // The arguments are count, key provider, content-type provider and row content;
                // all four read the same rows list, so indices line up.
                scope.items(
                    rows.size,
                    ReelKeys(0, keySelector, rows),
                    ItemContentType(2, rows),
                    lazyItemContent(-632812321, true, SponsorRowContent(rows, navigator, profile, holder, 0)) as @Composable LazyItemScope.(Int) -> Unit,
                )
                // The footer is a shared singleton placed after every row.
                scope.item(content = CreatorListSingletons.footer as @Composable LazyItemScope.() -> Unit)
            }
            1 -> {
                // The returned object becomes the effect's disposal result, instead of the usual
                // Unit.
                return ReelDisposableEffect(state as MutableState<*>, items as Context, source as MutableState<*>, extra as MutableState<*>)
            }
            else -> {
                val scope = value as LazyListScope
                val keySelector = CallbackDispatcher(22)
                // This branch requires an ArrayList specifically; any other List implementation
                // fails the cast.
                val rows = items as ArrayList<*>
                val message = state as String
                scope.items(
                    rows.size,
                    ReelKeys(4, keySelector, rows),
                    ItemContentType(6, rows),
                    lazyItemContent(-632812321, true, SponsorRowContent(rows, source as SnapshotStateList<String>, extra as Context, message, 1)) as @Composable LazyItemScope.(Int) -> Unit,
                )
            }
        }
        return Unit
    }
}
