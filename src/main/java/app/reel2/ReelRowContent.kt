/*
 * Fills a lazy list with one header item for the given reel, followed by one row per reel in the
 * shared state list. The header gets the click callback and the stored scope. Each row gets the
 * like and follow state, the dispatcher, the given reel and the context.
 */
package app.reel2

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.chat.PublishScreenContent
import app.reel.PostScreenContent
import app.state.LikeState
import com.valnolia.app.data.Reel

class ReelRowContent(
  private val scope: M2.F_2,
  private val reelsState: MutableState<List<Reel>>,
  private val dispatcher: N5.c_2,
  private val likeState: LikeState,
  private val followState: LikeState,
  private val context: Context,
  private val reel: Reel,
  private val onClick: () -> Unit
) : (LazyListScope) -> Unit {
  override fun invoke(scope: LazyListScope) {
    val capturedReel = reel
    val capturedOnClick = onClick
    // Copied from the field, because the parameter named scope hides it inside this method.
    val capturedScope = this.scope
    scope.item {
      PostScreenContent(capturedOnClick, capturedScope, capturedReel)
    }
    // The list is read once, when the block runs. Rows reflect a later change only after the block
    // is run again.
    val items = reelsState.value
    // Rows are keyed by reel id, so ids must be unique within the list.
    scope.items(
        items.size,
        key = { index -> items[index].id },
        itemContent = { index ->
          val article = items[index]
          PublishScreenContent(
            article,
            likeState,
            followState,
            dispatcher,
            capturedReel,
            context)
        })
  }
}
