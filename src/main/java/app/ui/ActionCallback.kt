/*
 * Handles clicks by index, casting its two stored values to whatever that branch needs. Depending
 * on the branch, it toggles a category filter or a set of selected captions, sets a profile, or
 * navigates to a reel or chat route. The roles of first and second differ between branches, so
 * callers must pass them in the order each branch casts them.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.likes.LikeItem
import com.valnolia.app.data.Chat
import com.valnolia.app.data.ChatMessage
import com.valnolia.app.data.Reel
import com.valnolia.app.data.ReelAdStat
import com.valnolia.app.data.UserProfile

/**
 * The constructor takes second before first. For example, branch 2 expects the NavController as
 * second, while branch 3 expects it as first.
 */
internal class ActionCallback(private val index: Int, private val second: Any?, private val first: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (index) {
            0 -> {
                val state = first as MutableState<String?>
                val category = second as String?
                state.value = if (state.value != category) category else null
            }
            1 -> {
                (first as MutableState<UserProfile?>).value = second as UserProfile?
            }
            2 -> {
                (second as NavController).navigate("reel/${(first as ReelAdStat).reelId}")
            }
            3 -> {
                val r = (second as ChatMessage).reel
                // A message without an attached reel does nothing on click.
                if (r != null) {
                    (first as NavController).navigate("reel/${r.id}")
                }
            }
            4 -> {
                (second as NavController).navigate("chat/${(first as Chat).other.uid}")
            }
            5 -> {
                val selected = second as MutableCollection<String>
                val caption = (first as LikeItem).caption
                // Selection is tracked by caption, so items that share a caption are added or
                // removed together.
                if (selected.contains(caption)) selected.remove(caption) else selected.add(caption)
            }
            else -> {
                (second as NavController).navigate("reel/${(first as Reel).id}")
            }
        }
    }
}
