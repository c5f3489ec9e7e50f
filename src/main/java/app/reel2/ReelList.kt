/*
 * The reels of one feed tab as the pager shows them, and loadMore, which appends the tab's next
 * page: For You (reset = true) by score, or Following (reset = false), the reels of the people I
 * follow, newest first. After a tab's last page the cursor is null again, so the feed starts over.
 */
package app.reel2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import com.google.firebase.firestore.DocumentSnapshot
import com.valnolia.app.data.Reel
import com.valnolia.app.data.Repo

class ReelList {
    /** A snapshot list, so the pager recomposes when a page is added or a reel is hidden. */
    val reels = mutableStateListOf<Reel>()

    /** Hiding a reel removes each reel the given match answers true for. */
    val items = Items()

    /** The last document of the last page; null = the next page is the first. */
    var last: DocumentSnapshot? = null

    /** The uids I follow, read once for the Following tab. */
    var followingIds: List<String>? = null

    inner class Items {
        fun removeAll(match: (Any?) -> Any?) = reels.removeAll { match(it) == true }
    }
}

suspend fun loadMore(loadingState: MutableState<Boolean>, reelsList: ReelList, reset: Boolean) {
    // One page at a time: the empty-list loader and the pager both ask.
    if (loadingState.value) return
    loadingState.value = true
    // A failed page adds nothing; the next request tries the same page again.
    runCatching {
        val page = if (reset) {
            Repo.forYouPage(reelsList.last)
        } else {
            val ids = reelsList.followingIds ?: Repo.followingIds().also { reelsList.followingIds = it }
            Repo.followingPage(ids, reelsList.last)
        }
        reelsList.reels.addAll(page.reels)
        reelsList.last = page.last
    }
    loadingState.value = false
}
