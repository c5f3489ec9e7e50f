/*
 * CommentAction is app.reel2.ThreadExpandAction as a click handler: it writes the comment's
 * expanded flag in the shared map (kind 0 false, as "Hide replies" does; any other kind true).
 */
package app.comments

import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.reel2.ThreadExpandAction
import com.valnolia.app.data.Comment

fun CommentAction(map: SnapshotStateMap<String, Boolean>, comment: Comment, kind: Int): () -> Unit {
    val action = ThreadExpandAction(map, comment, kind)
    return { action() }
}
