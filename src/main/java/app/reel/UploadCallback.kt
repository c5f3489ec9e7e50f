/*
 * A single function object dispatches on kind to one of four behaviours. Each case casts target
 * and the argument to the type it expects, so a mismatched pair fails with ClassCastException.
 */
package app.reel

import androidx.compose.foundation.lazy.LazyListScope
import app.grid.ReelKeys
import app.reel2.ReelList
import app.ui.ItemContentType
import app.ui.ItemKeyProvider
import app.wallet.TransactionRowContent
import com.valnolia.app.data.Reel
import e3.f_2
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import app.compose.ComposableLambdas

/**
 * One callback class for several uses; [kind] selects which: upload progress into the
 * progress flow, the journal error flag, a reel's list key, or the lazy list's items.
 */
class UploadCallback(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            CALLBACK_UPLOAD_PROGRESS -> {
                val p = p1 as Float
                @Suppress("UNCHECKED_CAST")
                val progress = target as MutableStateFlow<Int>
                // Maps upload fraction 0..1 onto 32..98, e.g. 0.5 gives 32 + 33 = 65, leaving the
                // values below 32 free.
                progress.value = 32 + (p * 66).toInt()
                Unit
            }
            CALLBACK_JOURNAL_ERROR -> {
                val error = p1 as IOException
                (target as f_2).u = true
                Unit
            }
            // Returns the id of the reel at index p1.
            CALLBACK_REEL_KEY -> ((target as ReelList).reels[p1 as Int] as Reel).id
            else -> {
                // Any kind other than 0, 1 or 2 lands here and expects a LazyListScope, adding one
                // item per list element.
                val scope = p1 as LazyListScope
                val list = target as List<*>
                val n = list.size
                val key = ReelKeys(3, ItemKeyProvider(23), list)
                val contentType = ItemContentType(12, list)
                val itemContent = TransactionRowContent(TransactionRowContent.REFERRAL, list)
                scope.items(n, key, contentType, ComposableLambdas.instance(-632812321, itemContent, true))
            }
        }

    companion object {
        private const val CALLBACK_UPLOAD_PROGRESS = 0
        private const val CALLBACK_JOURNAL_ERROR = 1
        private const val CALLBACK_REEL_KEY = 2
    }
}
