/*
 * Each instance is bound by kind to one job, and the meaning of state and extra depends on that
 * kind. Kind 0 lists follower tiers followed by one trailing item. Kind 1 lists whatever List the
 * given state holds. Kinds 2 and 3 are completion handlers that take an optional Throwable. The
 * last kind receives an optional Uri and starts an avatar upload in a coroutine scope.
 */
package app.ui

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.coroutines.CancellableContinuationWithOwner
import app.coroutines.HandlerContext
import app.profile.uploadAvatarJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import androidx.navigation.NavHostController

/** Row content builders and cancellation/result callbacks; [kind] selects which one runs. */
class LazyRowContent(private val kind: Int, private val state: Any?, private val extra: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = value as LazyListScope
                val data = followerTiers
                // Tier rows come before the single trailing item, which is driven by the separate
                // state passed as extra.
                scope.items(data.size, null, ItemContentType(1, data), lazyItemContent(-632812321, true, FilterChipItem(data, state as MutableState<Any?>, 1)) as @Composable LazyItemScope.(Int) -> Unit)
                scope.item(content = lazyItemContent(-2143864862, true, ScreenItemsLambda(extra as MutableState<Any?>, 1)) as @Composable LazyItemScope.() -> Unit)
            }
            1 -> {
                val scope = value as LazyListScope
                // The list is read from the state each time this builder runs; the state must hold
                // a List or the cast throws.
                val data = (state as MutableState<*>).value
                val list = data as List<*>
                scope.items(list.size, null, ItemContentType(4, list), lazyItemContent(-632812321, true, ReelItemRenderer(list, extra as NavHostController, 0)) as @Composable LazyItemScope.(Int) -> Unit)
            }
            2 -> {
                // The Throwable is not inspected, so the callback is removed whether the work
                // completed or failed.
                (state as HandlerContext).handler.removeCallbacks(extra as Runnable)
            }
            3 -> {
                (state as Mutex).unlock((extra as CancellableContinuationWithOwner).owner)
            }
            else -> {
                // A null Uri launches nothing. Otherwise the upload runs in the CoroutineScope
                // from state, using the Context from extra.
                val uri = value as Uri?
                if (uri != null) {
                    (state as CoroutineScope).launch { uploadAvatarJob(extra as Context, uri) }
                }
            }
        }
        return Unit
    }
}
