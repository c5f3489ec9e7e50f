/*
 * Opens or closes one comment's reply thread: records its expanded flag in the comments sheet's
 * shared map, keyed by the comment's id.
 */
package app.reel2;

import com.valnolia.app.data.Comment;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

public final class ThreadExpandAction implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final SnapshotStateMap<String, Boolean> expanded;
    public final Comment comment;

    public ThreadExpandAction(SnapshotStateMap<String, Boolean> expanded, Comment comment, int kind) {
        this.kind = kind;
        this.expanded = expanded;
        this.comment = comment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 stores FALSE ("Hide replies") and every other kind stores TRUE ("View N replies"),
        // so the two kinds write opposite values under the same key.
        switch (this.kind) {
            case 0:
                // The id is read from the comment when invoke runs, not when the action is built.
                expanded.put(this.comment.getId(), Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            default:
                expanded.put(this.comment.getId(), Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
