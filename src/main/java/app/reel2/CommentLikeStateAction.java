/*
 * Records a like state for one comment in a shared map, keyed by the comment's id.
 */
package app.reel2;

import com.valnolia.app.data.Comment;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

public final class CommentLikeStateAction implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final SnapshotStateMap<String, Boolean> likesMap;
    public final Comment comment;

    public CommentLikeStateAction(SnapshotStateMap<String, Boolean> likesMap, Comment comment, int kind) {
        this.kind = kind;
        this.likesMap = likesMap;
        this.comment = comment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 stores FALSE and every other kind stores TRUE, so the two kinds write opposite
        // values under the same key.
        switch (this.kind) {
            case 0:
                // The id is read from the comment when invoke runs, not when the action is built.
                String id = this.comment.getId();
                Boolean value = Boolean.FALSE;
                likesMap.put(id, value);
                return kotlin.Unit.INSTANCE;
            default:
                String idStr = this.comment.getId();
                Boolean valueObj = Boolean.TRUE;
                likesMap.put(idStr, valueObj);
                return kotlin.Unit.INSTANCE;
        }
    }
}
